/*
 * Lays out an order summary as one list built from a header, product items, a footer and a summary
 * that the caller passes in through setters. getItemCount works out the position of every row each
 * time it runs, and getItemViewType maps positions to numeric view types by comparing them with
 * those positions. onCreateViewHolder picks a layout per type and onBindViewHolder fills it from
 * the models. No rows appear until items, footer and header are all set; the summary is not
 * checked, yet the payment and price rows read it.
 */
package pl.com.ralmetra.centauros4.order.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.prefs.OrderForm;
import pl.com.ralmetra.centauros4.basic.util.PriceFormatter;
import pl.com.ralmetra.centauros4.checkout.model.CartItemDetails;
import pl.com.ralmetra.centauros4.checkout.viewHolders.CartItemDetailsViewHolder;
import pl.com.ralmetra.centauros4.checkout.viewHolders.PriceInfoViewHolder;
import pl.com.ralmetra.centauros4.delivery.enums.DeliveryType;
import pl.com.ralmetra.centauros4.order.model.OrderHistoryFooter;
import pl.com.ralmetra.centauros4.order.model.OrderHistoryHeader;
import pl.com.ralmetra.centauros4.order.model.OrderHistorySummary;
import pl.com.ralmetra.centauros4.shipping.enums.GroupType;
import pl.com.ralmetra.centauros4.shipping.model.FieldToFill;

/**
 * Rows: order number, status, products, delivery address, recipient contact,
 * invoice data (only when the invoice type is not 1), payment method,
 * products price, delivery cost, transaction cost.
 */

public class OrderHistorySummaryAdapter extends RecyclerView.Adapter {
	/**
	 * Created once from the context passed to the constructor and used for every row.
	 */
	private final LayoutInflater inflater;
	Context context;

	private boolean expanded;
	private CartItemDetailsViewHolder.ItemClickListener itemListener;

	public void setItemListener(CartItemDetailsViewHolder.ItemClickListener itemListener) {
		this.itemListener = itemListener;
	}

	public OrderHistorySummaryAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}


	/**
	 * A value of -1 marks a row that is absent, since no adapter position is negative.
	 */
	private int pickupCodeRow = -1;
	private int orderNumberRow = -1;
	private int statusRow = -1;
	private int deliveryRow = -1;
	private int contactRow = -1;
	private int invoiceRow = -1;
	private int paymentRow = -1;

	private int productsPriceRow = -1;
	private int deliveryPriceRow = -1;
	private int transactionPriceRow = -1;


	private OrderHistoryFooter footer;
	private OrderHistoryHeader header;
	private CartItemDetails.List items;
	private OrderHistorySummary summary;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		switch (viewType) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 9:
			case 10:
			case 11:
				View view = inflater.inflate(R.layout.viewholder_order_detail, parent, false);
				viewHolder = new OrderInfoViewHolder(view);
				break;
			case 5:
				View view5 = inflater.inflate(R.layout.viewholder_order_summary_product, parent, false);
				viewHolder = new CartItemDetailsViewHolder(view5, context);
				break;
			case 6:
			case 7:
			case 8:
				View view2 = inflater.inflate(R.layout.viewholder_cart_list_info, parent, false);
				viewHolder = new PriceInfoViewHolder(view2);
				break;
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		switch (getItemViewType(position)) {
			case 1:
				String nameOnSummary = footer.getDelivery().getNameOnSummary();
				// The delivery name, followed by the hours of receiving on a new line when those
				// are present.
				String typeName = nameOnSummary + (footer.getDelivery().getInfoHoursOfReceiving() == null ? "" : "\n" + footer.getDelivery().getInfoHoursOfReceiving());

				// The express courier type adds its window as "<date> <from>-<to>" on a further
				// line.
				if (footer.getDelivery().getTypeId() == DeliveryType.XpressCourier.getId())
					typeName = typeName + "\n" + footer.getHourWindowDate() + " " + footer.getHourWindowTimeFrom() + "-" + footer.getHourWindowTimeTo();

				// The two pickup-point delivery types add the target point's full address.
				if (footer.getDelivery().getTypeId() == DeliveryType.InShop.getId() || footer.getDelivery().getTypeId() == DeliveryType.Orlen.getId()) {
					typeName = typeName + "\n" + footer.getTargetPoint().getFullAddress();
				}

				((OrderInfoViewHolder) holder).setInfo("Adres dostawy", typeName);

				break;
			case 2:
				FieldToFill.List f = new FieldToFill.List();
				// Keeps SEND and ONLYMOBILE fields whose value is not blank.
				for (FieldToFill field : footer.getShipping().getForm()) {
					if (!StringUtils.isBlank(field.getValue()))
						if (field.getGroupType() == GroupType.SEND || field.getGroupType() == GroupType.ONLYMOBILE)
							f.add(field);
				}

				((OrderInfoViewHolder) holder).setInfo("Kontakt do odbiorcy", OrderForm.formatAddress(f));
				break;
			case 3:
				// Only invoice-person and invoice-company fields with non-blank values go into the
				// invoice text.
				FieldToFill.List list = new FieldToFill.List();
				for (FieldToFill field : footer.getShipping().getForm()) {
					if (!StringUtils.isBlank(field.getValue()))
						if (field.getGroupType() == GroupType.INVOICE_PERSON || field.getGroupType() == GroupType.INVOICE_COMPANY)
							list.add(field);
				}
				((OrderInfoViewHolder) holder).setInfo("Dane do faktury", OrderForm.formatAddress(list));
				break;
			case 4:
				String paymentName = summary.getNamePayment() + "";
				// The bank's display name goes on its own line below the payment name when the
				// footer has a bank.
				if (footer.getBank() != null)
					paymentName = paymentName + "\n" + footer.getBank().getDisplaysName();
				((OrderInfoViewHolder) holder).setInfo("Forma płatności", paymentName);
				break;
			// Products start after the order number and status rows, so position 2 maps to
			// items.get(0).
			case 5:
				((CartItemDetailsViewHolder) holder).bindItem(items.get(position - 2), itemListener);
				break;
			case 8:
				((PriceInfoViewHolder) holder).setInfo("Koszt dostawy", PriceFormatter.format(summary.getSumDeliveryByPackagesOrByOneOption()), "");
				break;
			case 6:
				((PriceInfoViewHolder) holder).setInfo("Cena produktów", PriceFormatter.format(summary.getSumProductsWithDiscounts()), "");
				break;
			case 11:
				((OrderInfoViewHolder) holder).setInfo("Kod odbioru", "");

				break;
			case 9:
				((OrderInfoViewHolder) holder).setInfo("Status zamówienia", header.getStatusName());
				break;
			case 10:
				((OrderInfoViewHolder) holder).setInfo("Numer zamówienia", String.valueOf(header.getOrderID()));
				break;
			case 7:
				((PriceInfoViewHolder) holder).setInfo("Koszt transakcji", PriceFormatter.format(summary.getSumPayment()), "");
				break;
			default:
				break;
		}
	}

	@Override
	public int getItemCount() {
		if (items != null && footer != null && header != null) {
			// Worked example with 3 items: delivery 5, contact 6, invoice 7 when the invoice type
			// is not 1, payment 8, prices 9, 10 and 11, count 12; with invoice type 1 every row
			// from payment on moves up by one and the count is 11.
			orderNumberRow = 0;
			statusRow = 1;
			// products take the rows from 2 up to deliveryRow - 1
			deliveryRow = items.size() + 2;
			contactRow = deliveryRow + 1;

			int nextRow = contactRow + 1;
			invoiceRow = -1;

			// Any exception while reading the invoice type is logged and leaves invoiceRow at -1,
			// so the list simply has no invoice row.
			try {
				if (footer.getShipping().getInvoiceTypeId() != 1) {
					invoiceRow = nextRow;
					nextRow++;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			paymentRow = nextRow;
			productsPriceRow = paymentRow + 1;
			deliveryPriceRow = productsPriceRow + 1;
			transactionPriceRow = deliveryPriceRow + 1;

			// The transaction cost row is the last, so the count is its index plus one.
			return transactionPriceRow + 1;
		}

		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		// The row indices compared here come from the latest getItemCount call, so that call must
		// run first; items must be non-null for the product range test.
		if (position == orderNumberRow)
			return 10;

		if (position == statusRow)
			return 9;

		if (position >= 2 && position - 2 < items.size())
			return 5;

		if (position == deliveryRow)
			return 1;

		if (position == contactRow)
			return 2; // kontakt do odbiorcy

		if (position == invoiceRow)
			return 3; // dane do faktury

		if (position == paymentRow)
			return 4; // forma platnosci


		if (position == productsPriceRow)
			return 6; // cena produktow

		else if (position == deliveryPriceRow)
			return 8; // cena dostawy

		else if (position == transactionPriceRow)
			return 7; // koszt transakcji

		// Positions that match no row get type 0.
		return 0;
	}

	public void setHeader(OrderHistoryHeader header) {
		this.header = header;
	}

	public void setFooter(OrderHistoryFooter footer) {
		this.footer = footer;
	}

	public void setItems(CartItemDetails.List items) {
		this.items = items;
	}

	public void setSummary(OrderHistorySummary summary) {
		this.summary = summary;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}


	/**
	 * Its fields are filled by the generated binder when ButterKnife.bind runs in the constructor.
	 */
	class OrderInfoViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.title)
		TextView titleTextView;
		@Bind(R.id.content)
		TextView contentTextView;

		@Bind(R.id.top_divider)
		View topDivider;
		@Bind(R.id.bottom_divider)
		View bottomDivider;

		@Bind(R.id.container)
		ConstraintLayout container;
		@Bind(R.id.change_button)
		Button changeButton;

		public OrderInfoViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		/**
		 * The change button is hidden on every bind, so a recycled row never shows it.
		 */
		public void setInfo(String title, String content) {
			titleTextView.setText(title);
			contentTextView.setText(content);
			changeButton.setVisibility(View.GONE);
		}
	}
}
