/*
 * Connects MenuFragment2 to its layout: bind writes four views, including the contest title, into
 * the fragment's fields by id and sends clicks on three "more" views to onClickMore; unbind clears
 * the fields. Writing the fields directly needs them non-private and in this package.
 */
package pl.com.ralmetra.centauros4.menu.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class MenuFragment2$$ViewBinder<T extends MenuFragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong class throws here, with the quoted field name in the
    // message.
    target.newsTextView = finder.castView(finder.<View>findRequiredView(source, R.id.menu_news_title, "field 'newsTextView'"), R.id.menu_news_title, "field 'newsTextView'");
    target.promoTextView = finder.castView(finder.<View>findRequiredView(source, R.id.menu_promo_title, "field 'promoTextView'"), R.id.menu_promo_title, "field 'promoTextView'");
    target.contestTitle = finder.castView(finder.<View>findRequiredView(source, R.id.menu_contest_title, "field 'contestTitle'"), R.id.menu_contest_title, "field 'contestTitle'");
    target.nestedScrollView = finder.castView(finder.<View>findRequiredView(source, R.id.menu_scroll, "field 'nestedScrollView'"), R.id.menu_scroll, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.menu_contest_more, "method 'onClickMore'");
    // Debounced listener: a rapid repeat tap is dropped before reaching onClickMore.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMore(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_news_more, "method 'onClickMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMore(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_promo_more, "method 'onClickMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMore(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay on the views.
    target.newsTextView = null;
    target.promoTextView = null;
    target.contestTitle = null;
    target.nestedScrollView = null;
  }
}
