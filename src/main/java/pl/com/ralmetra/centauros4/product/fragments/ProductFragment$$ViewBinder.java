/*
 * Connects ProductFragment's view fields to views in its inflated layout and routes taps on
 * more_info to moreInfo. bind looks up each id, fails with the quoted field name if the id is
 * absent, and casts the view to the field's declared type. unbind drops the field references.
 * ButterKnife.bind in onCreateView is what runs bind, so the fields hold nothing before that.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

// Generated code from Butter Knife. Do not modify!
public class ProductFragment$$ViewBinder<T extends ProductFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses the required variant, so a layout missing any of these ids makes binding
   * throw, with the described field in the message, instead of leaving a null field. castView
   * fails the same way on a type mismatch, for example if product_opinion_rating is not a
   * RatingBar.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
    target.productName = finder.castView(view, R.id.product_name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.product_opinion_number, "field 'productOpinionNumber'");
    target.productOpinionNumber = finder.castView(view, R.id.product_opinion_number, "field 'productOpinionNumber'");
    view = finder.findRequiredView(source, R.id.product_opinion_rating, "field 'productOpinionRating'");
    target.productOpinionRating = finder.castView(view, R.id.product_opinion_rating, "field 'productOpinionRating'");
    view = finder.findRequiredView(source, R.id.product_only_in_ralmetra, "field 'onlyInRalmetra'");
    target.onlyInRalmetra = finder.castView(view, R.id.product_only_in_ralmetra, "field 'onlyInRalmetra'");
    view = finder.findRequiredView(source, R.id.product_promo, "field 'promo'");
    target.promo = finder.castView(view, R.id.product_promo, "field 'promo'");
    view = finder.findRequiredView(source, R.id.product_rossne, "field 'rossne'");
    target.rossne = finder.castView(view, R.id.product_rossne, "field 'rossne'");
    view = finder.findRequiredView(source, R.id.product_special, "field 'specialProduct'");
    target.specialProduct = finder.castView(view, R.id.product_special, "field 'specialProduct'");
    view = finder.findRequiredView(source, R.id.product_super_offer, "field 'superOffer'");
    target.superOffer = finder.castView(view, R.id.product_super_offer, "field 'superOffer'");
    view = finder.findRequiredView(source, R.id.product_new, "field 'newProduct'");
    target.newProduct = finder.castView(view, R.id.product_new, "field 'newProduct'");
    view = finder.findRequiredView(source, R.id.product_price_2, "field 'priceComponentOneLine'");
    target.priceComponentOneLine = finder.castView(view, R.id.product_price_2, "field 'priceComponentOneLine'");
    view = finder.findRequiredView(source, R.id.product_description, "field 'productDescription'");
    target.productDescription = finder.castView(view, R.id.product_description, "field 'productDescription'");
    view = finder.findRequiredView(source, R.id.promotion_time, "field 'promotionTime'");
    target.promotionTime = finder.castView(view, R.id.promotion_time, "field 'promotionTime'");
    view = finder.findRequiredView(source, R.id.product_new_soon, "field 'newSoonTextView'");
    target.newSoonTextView = finder.castView(view, R.id.product_new_soon, "field 'newSoonTextView'");
    view = finder.findRequiredView(source, R.id.more_info, "method 'moreInfo'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap runs moreInfo once. target is final because the anonymous listener captures
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.moreInfo();
      }
    });
  }

  /**
   * Clears the thirteen field references so the fragment stops holding views once they are gone.
   * The click listener stays set on the more_info view itself.
   */
  @Override public void unbind(T target) {
    target.productName = null;
    target.productOpinionNumber = null;
    target.productOpinionRating = null;
    target.onlyInRalmetra = null;
    target.promo = null;
    target.rossne = null;
    target.specialProduct = null;
    target.superOffer = null;
    target.newProduct = null;
    target.priceComponentOneLine = null;
    target.productDescription = null;
    target.promotionTime = null;
    target.newSoonTextView = null;
  }
}
