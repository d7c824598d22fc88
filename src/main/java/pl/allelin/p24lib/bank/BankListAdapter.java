/*
 * Adapter that shows the activity's configList of BankSession objects, one row per session, with
 * rows built in code. Each row shows the session URL in bold next to a remove button. A tap on the
 * button opens a confirm dialog through BankListItemClickListener. Its confirm listener deletes
 * the session's file, removes the item from configList and refreshes this adapter.
 */
package pl.allelin.p24lib.bank;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.allelin.p24lib.util.DensityUtils;
import pl.allelin.p24lib.strings.Strings;

/**
 * Adapter listy banków.
 * 
 * Layout wiersza budowany jest w kodzie.
 * 
 *
 */
class BankListAdapter extends BaseAdapter {

	final BankListActivity activity;
	/**
	 * Shared by all rows; the delete confirm listener reaches it through the click listener's
	 * adapter field.
	 */
	final BankConfigFileRemover fileRemover;
	
	BankListAdapter(BankListActivity activity){
		this.activity = activity;
		this.fileRemover = new BankConfigFileRemover(activity);
	}


	public BankSession getItemAt(int position) {
		return (BankSession) activity.configList.get(position);
	}

	@Override
	public int getCount() {
		return activity.configList.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id shifts after an earlier item is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final BankListViewHolder holder;
		// Views are built only when no recycled row is passed; a recycled row already carries its
		// holder as the tag.
		if (convertView == null) {
			convertView = new LinearLayout(activity);
			convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT));
			((LinearLayout) convertView).setOrientation(LinearLayout.HORIZONTAL);

			final TextView titleView = new TextView(activity);

			// Weight 1 lets the title take the width left over, while the button's weight 0 keeps
			// it at its natural size.
			titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
			titleView.setGravity(Gravity.CENTER_VERTICAL);
			// 5 dp is turned into pixels so the padding looks the same on every screen density.
			final int padding = DensityUtils.dpToPx(activity, 5);
			titleView.setPadding(padding, padding, padding, padding);
			titleView.setTextSize(18);

			final Button actionButton = new Button(activity);
			actionButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 0));
			actionButton.setText(Strings.REMOVE_ACTION);

			((LinearLayout) convertView).addView(titleView);
			((LinearLayout) convertView).addView(actionButton);

			holder = new BankListViewHolder(activity);
			holder.actionButton = actionButton;
			holder.titleView = titleView;
			convertView.setTag(holder);
		} else {
			holder = (BankListViewHolder) convertView.getTag();
		}

		final BankSession config = getItemAt(position);
		// The URL is parsed as HTML, so markup characters in it are interpreted rather than shown
		// literally.
		holder.titleView.setText(Html.fromHtml("<b>" + config.getUrl() + "</b>"));

		// A new listener is set on every bind, so a recycled row's button acts on the session now
		// at this position.
		holder.actionButton.setOnClickListener(new BankListItemClickListener(this, config));
		
		return convertView;
	}
}
