/*
 * Looks up the six views of an order-info row and stores them in the view holder's fields, then
 * clears those fields again on unbind.
 */
package pl.com.ralmetra.centauros4.order.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class OrderHistorySummaryAdapter$OrderInfoViewHolder$$ViewBinder<T extends OrderHistorySummaryAdapter.OrderInfoViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.title, "field 'titleTextView'");
		target.titleTextView = (TextView) finder.castView(view, R.id.title, "field 'titleTextView'");
		view = finder.findRequiredView(source, R.id.content, "field 'contentTextView'");
		target.contentTextView = (TextView) finder.castView(view, R.id.content, "field 'contentTextView'");
		view = finder.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
		// The dividers are kept as plain View, so no cast is needed.
		target.topDivider = view;
		view = finder.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
		target.bottomDivider = view;
		view = finder.findRequiredView(source, R.id.container, "field 'container'");
		target.container = (ConstraintLayout) finder.castView(view, R.id.container, "field 'container'");
		view = finder.findRequiredView(source, R.id.change_button, "field 'changeButton'");
		target.changeButton = (Button) finder.castView(view, R.id.change_button, "field 'changeButton'");
	}

	@Override
	public void unbind(T target) {
		target.titleTextView = null;
		target.contentTextView = null;
		target.topDivider = null;
		target.bottomDivider = null;
		target.container = null;
		target.changeButton = null;
	}
}
