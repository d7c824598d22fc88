/*
 * Lets the user pick a delivery method, checks the cart against the shop that method resolves to,
 * stores the choice in deliveryState and closes. In default mode the cart check is skipped.
 * Otherwise getCartProducts re-prices the cart for the target shop. A stock shortfall or a changed
 * price opens a confirmation dialog, whose positive button applies the choice. Each applied choice
 * resets and saves deliveryState, broadcasts the change, then goes to saveBookingAndFinish. That
 * method releases a leftover courier booking and, for logged-in users outside default mode, copies
 * payment and shipping data from the last order before finishing.
 */
package pl.com.ralmetra.centauros4.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import java.util.ArrayList;
import java.util.List;

import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.api.CartApi;
import pl.com.ralmetra.centauros4.basic.api.DeliveryApi;
import pl.com.ralmetra.centauros4.basic.api.OrderApi;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.OrderForm;
import pl.com.ralmetra.centauros4.basic.prefs.OrderHelper;
import pl.com.ralmetra.centauros4.basic.prefs.PaymentHelper;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;
import pl.com.ralmetra.centauros4.checkout.model.CartItemDetails;
import pl.com.ralmetra.centauros4.checkout.model.LastOrder;
import pl.com.ralmetra.centauros4.checkout.model.OrderCartItem;
import pl.com.ralmetra.centauros4.checkout.model.OrderPayment;
import pl.com.ralmetra.centauros4.delivery.dialogs.DeliveryChangeDialog;
import pl.com.ralmetra.centauros4.delivery.enums.DeliveryType;
import pl.com.ralmetra.centauros4.delivery.fragments.DeliveryListFragment;
import pl.com.ralmetra.centauros4.delivery.fragments.DeliveryListFragment2;
import pl.com.ralmetra.centauros4.delivery.fragments.ShopDeliveryParentFragment;
import pl.com.ralmetra.centauros4.delivery.fragments.XPressSelectFragment;
import pl.com.ralmetra.centauros4.delivery.model.RalmetraKurierHour;
import pl.com.ralmetra.centauros4.delivery.model.SavingUserBookingData;
import pl.com.ralmetra.centauros4.delivery.model.Shop;
import pl.com.ralmetra.centauros4.delivery.model.ZipCodeCheckedResult;
import pl.com.ralmetra.centauros4.delivery.views.DeliveryView;
import pl.com.ralmetra.centauros4.shipping.enums.FieldType;
import pl.com.ralmetra.centauros4.shipping.enums.GroupType;
import pl.com.ralmetra.centauros4.shipping.model.FieldToFill;
import pl.com.ralmetra.centauros4.shipping.model.OrderShipping;

import retrofit2.Call;
import retrofit2.Response;

public class DeliveryActivity extends RalmetraBaseActivity implements DeliveryView {

	DeliveryHelper deliveryState;
	DeliveryApi deliveryService;
	CartApi cartService;
	OrderApi lastOrderService;

	OrderHelper cartSession;
	CartHelper paymentForm;
	UserSession appConfig;
	PaymentHelper paymentSelection;
	AppBroadcaster cartManager;
	PreferenceStore shippingStore;
	OrderForm shippingForm;

	ArrayList<OrderCartItem> orderCartItems;
	/**
	 * The initializer says true, but onCreate always replaces this with the intent extra, which
	 * defaults to false when absent.
	 */
	boolean defaultDelivery = true;

	/**
	 * The list is copied into an ArrayList so it can travel as a Serializable extra. A null list
	 * leaves the extra out, and onCreate then reads null for orderCartItems in non-default mode.
	 */
	public static Intent createIntent(Context context, boolean defaultDelivery, List<OrderCartItem> orderCartItems) {
		Intent intent = new Intent(context, DeliveryActivity.class);
		intent.putExtra("isDefaultDelivery", defaultDelivery);
		if (orderCartItems != null) {
			intent.putExtra("orderCartItems", new ArrayList<>(orderCartItems));
		}

		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection must come before showDeliveryList below, which reads deliveryState.
		CentaurosApp.get(getActivity()).getAppComponent().inject(this);

		// A missing extra yields false, which selects non-default mode, the one with cart
		// validation.
		defaultDelivery = getIntent().getBooleanExtra("isDefaultDelivery", false);
		if (!defaultDelivery) {
			// Read only in non-default mode; in default mode orderCartItems stays null.
			orderCartItems = (ArrayList<OrderCartItem>)getIntent().getSerializableExtra("orderCartItems");
		}

		// Only on first creation. After recreation the saved state is non-null and the list is not
		// shown again by this call.
		if (savedInstanceState == null) {
			showDeliveryList();
		}

		// Within this class only the confirm dialog's positive button changes this to RESULT_OK. A
		// choice applied without the dialog finishes with RESULT_CANCELED.
		setResult(Activity.RESULT_CANCELED);
		// No side menu while the delivery is being chosen.
		setDrawerEnabled(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean result = super.onCreateOptionsMenu(menu);
		// Clearing after the base call removes every item the base added, so this screen has no
		// options menu, while the base call's return value is still passed on.
		menu.clear();
		return result;
	}

	protected void showDeliveryList() {
		if (defaultDelivery) {
			showFragment(new DeliveryListFragment(), "DeliveryListFragment", false);
		} else {
			showFragment(DeliveryListFragment2.newInstance(orderCartItems), "DeliveryListFragment", false);

			// In non-default mode, with a courier delivery stored but no courier hour, the courier
			// selection fragment is shown straight away on top of the list through hideProgress.
			if (deliveryState.getDeliveryId() == DeliveryType.XpressCourier.getId()) {
				if (deliveryState.getKurierHour() == null) {
					hideProgress();
				}
			}
		}
	}

	@Override
	public void showError() {
		// showError and showProgress both show ShopDeliveryParentFragment and differ only in the
		// first newInstance argument.
		showFragment(ShopDeliveryParentFragment.newInstance(0, 0, 1), true);
	}

	@Override
	public void showProgress() {
		showFragment(ShopDeliveryParentFragment.newInstance(1, 0, 1), true);
	}

	@Override
	public void hideProgress() {
		// Despite its name this shows a fragment: XPressSelectFragment, created with the current
		// mode.
		showFragment(XPressSelectFragment.newInstance(defaultDelivery), true);
	}

	@Override
	public void showDeliveryType(final DeliveryType deliveryType) {
		// hideMainContent shows the progress dialog. In non-default mode, validateCartItems shows it
		// again. Each call is paired with showNavigation, which dismisses it, in its own onComplete.
		hideMainContent();
		deliveryService.getDrawShopNumber()
					   .enqueue(new ApiResponseCallback<BaseServerResponse.IntBaseServerResponse>(DeliveryActivity.this) {
						   @Override
						   public void onSuccess(final BaseServerResponse.IntBaseServerResponse response,
												   Response<BaseServerResponse.IntBaseServerResponse> httpResponse,
												   Call<BaseServerResponse.IntBaseServerResponse> call) {
							   // The shop number from the server is used both to validate the cart
							   // and, through response.getValue() in onValid, as the stored shop
							   // id.
							   final int deliveryShopId = response.getValue();
							   validateCartItems(deliveryShopId, new ValidationCallback() {
								   @Override
								   public void onValid() {
									   // reset comes before the setters, so fields from a previous
									   // delivery choice, such as a station or postal code, do not
									   // survive into the new one.
									   deliveryState.reset();
									   deliveryState.setDeliveryId(deliveryType.getId());
									   deliveryState.setShopId(response.getValue());
									   deliveryState.saveSettings();
									   // Listeners are notified only after saveSettings, so they
									   // read the already saved choice.
									   cartManager.sendDeliveryChanged();

									   saveBookingAndFinish();
								   }

								   @Override
								   public void onOutOfStock(ValidationCallback errorOnCompleteTask) {
									   showConfirmDialog(errorOnCompleteTask);
								   }

								   @Override
								   public void onPriceChanged(ValidationCallback errorOnCompleteTask) {
									   showConfirmDialog(errorOnCompleteTask);
								   }
							   });
						   }

						   @Override
						   public void onComplete() {
							   super.onComplete();
							   showNavigation();
						   }
					   });
	}

	@Override
	public void showShop(final Shop shop) {
		// Unlike showDeliveryType, no shop number is fetched; the shop's own number is validated
		// against and stored.
		validateCartItems(shop.getShopNumber(), new ValidationCallback() {
			@Override
			public void onValid() {
				deliveryState.reset();
				deliveryState.setDeliveryId(DeliveryType.InShop.getId());
				deliveryState.setShopId(shop.getShopNumber());
				deliveryState.setInShop(shop);
				deliveryState.saveSettings();
				cartManager.sendDeliveryChanged();

				saveBookingAndFinish();
			}

			@Override
			public void onOutOfStock(ValidationCallback errorOnCompleteTask) {
				showConfirmDialog(errorOnCompleteTask);
			}

			@Override
			public void onPriceChanged(ValidationCallback errorOnCompleteTask) {
				showConfirmDialog(errorOnCompleteTask);
			}
		});
	}

	@Override
	public void showShopDetails(final Shop shop) {
		// This path calls neither hideMainContent nor showNavigation itself; progress is shown
		// only by validateCartItems in non-default mode.
		deliveryService.getDrawShopNumber()
					   .enqueue(new ApiResponseCallback<BaseServerResponse.IntBaseServerResponse>(DeliveryActivity.this) {
						   @Override
						   public void onSuccess(final BaseServerResponse.IntBaseServerResponse response,
												   Response<BaseServerResponse.IntBaseServerResponse> httpResponse,
												   Call<BaseServerResponse.IntBaseServerResponse> call) {
							   final int deliveryShopId = response.getValue();
							   validateCartItems(deliveryShopId, new ValidationCallback() {
								   @Override
								   public void onValid() {
									   deliveryState.reset();
									   // The stored shop id is the number returned by the server,
									   // while the chosen shop object is stored separately with
									   // setOrlenStation.
									   deliveryState.setDeliveryId(DeliveryType.Orlen.getId());
									   deliveryState.setShopId(response.getValue());
									   deliveryState.setOrlenStation(shop);
									   deliveryState.saveSettings();
									   cartManager.sendDeliveryChanged();

									   saveBookingAndFinish();
								   }

								   @Override
								   public void onOutOfStock(ValidationCallback errorOnCompleteTask) {
									   showConfirmDialog(errorOnCompleteTask);
								   }

								   @Override
								   public void onPriceChanged(ValidationCallback errorOnCompleteTask) {
									   showConfirmDialog(errorOnCompleteTask);
								   }
							   });
						   }
					   });
	}

	/**
	 * Reached only from onValid, after deliveryState has been saved. The booking deletion below is
	 * queued and not awaited, so finish can happen before its response arrives.
	 */
	void saveBookingAndFinish() {
		//czyszczenie rezerwacji jeśli inny sposób dostawy
		if (deliveryState.getDeliveryId() != DeliveryType.XpressCourier.getId()
			&& deliveryState.getKurierHour() != null) {
			SavingUserBookingData savingUserBookingData =
					new SavingUserBookingData(deliveryState.getKurierHour(), cartSession.getOrderToken());

			deliveryService
					.deleteUserBooking(savingUserBookingData)
					.enqueue(new ApiResponseCallback<BaseServerResponse.StringBaseServerResponse>((ResponseHost)getActivity()) {
						@Override
						public void onSuccess(BaseServerResponse.StringBaseServerResponse response,
												Response<BaseServerResponse.StringBaseServerResponse> httpResponse,
												Call<BaseServerResponse.StringBaseServerResponse> call) {
							if (response.isSuccess()) {
								// The courier hour is cleared only when the server reports
								// success. Otherwise the stored hour is kept.
								deliveryState.setKurierHour((RalmetraKurierHour)null);
							}
						}
					});
		}

		// zalogowany użytkownik: przenosimy formę płatności i dane wysyłki z ostatniego zamówienia
		if (appConfig.isLoggedIn() && !defaultDelivery) {
			lastOrderService
					.getLastOrder(false, true, true, deliveryState.getDeliveryId())
					.enqueue(new ApiResponseCallback<LastOrder.ServerResponse>(DeliveryActivity.this) {
						@Override
						public void onSuccess(LastOrder.ServerResponse response,
												Response<LastOrder.ServerResponse> httpResponse,
												Call<LastOrder.ServerResponse> call) {

							OrderPayment lastPayment = response.getValue().getLastPayment();
							// A type id of -1 leaves the current payment selection untouched. Any
							// other value resets it and takes both the type id and the bank id
							// from the last order.
							if (lastPayment.getTypeId() != -1) {
								paymentSelection.reset();
								paymentSelection.setTypeId(lastPayment.getTypeId());
								paymentSelection.setBankId(lastPayment.getBankId());
							}

							OrderShipping lastShipping = response.getValue().getLastShipping();
							// The form is cleared first so the copied fields replace, rather than
							// add to, what was there.
							shippingForm.clear();

							// For courier delivery, every field in the SEND group of type ZIPCODE
							// gets the postal code chosen on this screen, overriding the one from
							// the last order.
							if (deliveryState.getDeliveryId() == DeliveryType.XpressCourier.getId()) {
								for (FieldToFill fl : lastShipping.getForm()) {
									if (fl.getGroupType() == GroupType.SEND
										&& fl.getFieldType() == FieldType.ZIPCODE) {
										fl.setValue(deliveryState.getPostalCode());
									}
								}
							}

							shippingForm.getFields().addAll(lastShipping.getForm());
							shippingForm.setGroupType(GroupType.getByInvoiceId(lastShipping.getInvoiceTypeId()));

							// In this branch finish is called only from onSuccess; this callback
							// overrides no failure method.
							finish();
						}
					});
		} else {
			finish();
		}
	}

	@Override
	public void showZipCodeResult(final ZipCodeCheckedResult zipCodeResult,
									final RalmetraKurierHour kurierTimeHour,
									final String selectedPostalCode) {
		// The area id from the zip-code check serves as the shop id for both validation and
		// storage.
		validateCartItems(zipCodeResult.getAreaId(), new ValidationCallback() {
			@Override
			public void onValid() {
				deliveryState.reset();
				deliveryState.setDeliveryId(DeliveryType.XpressCourier.getId());
				deliveryState.setShopId(zipCodeResult.getAreaId());
				deliveryState.setKurierHour(kurierTimeHour);
				deliveryState.setPostalCode(selectedPostalCode);
				deliveryState.saveSettings();
				cartManager.sendDeliveryChanged();

				saveBookingAndFinish();
			}

			@Override
			public void onOutOfStock(ValidationCallback errorOnCompleteTask) {
				showConfirmDialog(errorOnCompleteTask);
			}

			@Override
			public void onPriceChanged(ValidationCallback errorOnCompleteTask) {
				showConfirmDialog(errorOnCompleteTask);
			}
		});
	}

	/**
	 * In default mode onValid runs at once, with no request and no progress shown. Otherwise each
	 * returned item is matched by id against the cart. The first match whose required quantity
	 * exceeds stock, for example required 3 against stock 2, calls onOutOfStock. Failing that, a
	 * match with a different price calls onPriceChanged. The return stops the scan, so at most one
	 * callback fires per response.
	 */
	private void validateCartItems(int deliveryShopId, final ValidationCallback successCallback) {
		if (defaultDelivery) {
			successCallback.onValid();
		} else {
			// Shows progress. showNavigation in onComplete below dismisses it.
			hideMainContent();
			cartService
					.getCartProducts(cartSession.getOrderToken(),
									   deliveryShopId,
									   paymentForm.toCartItems())
					.enqueue(new ApiResponseCallback<CartItemDetails.ListServerResponse>((ResponseHost)getActivity()) {
						@Override
						public void onSuccess(CartItemDetails.ListServerResponse results,
												Response<CartItemDetails.ListServerResponse> response,
												Call<CartItemDetails.ListServerResponse> call) {
							for (CartItemDetails result : results.getValue()) {
								for (CartItemDetails item : cartSession.getItems()) {
									if (result.getId() == item.getId()) {
										if (item.getRequiredQuantity() > result.getStock()) {
											successCallback.onOutOfStock(successCallback);
											return;
										} else if (item.getPrice() != result.getPrice()) {
											successCallback.onPriceChanged(successCallback);
											return;
										}
									}
								}
							}
							// Reached when no matched item is short or re-priced, including when
							// the server returns no items.
							successCallback.onValid();
						}

						@Override
						public void onComplete() {
							super.onComplete();
							showNavigation();
						}

						// Warnings and errors from this request are dropped by these empty
						// overrides.
						@Override
						public void showWarnings(CartItemDetails.ListServerResponse results, List<String> warnings) {}

						@Override
						public void showErrors(CartItemDetails.ListServerResponse results, List<String> errors) {}
					});
		}
	}

	/**
	 * Implementations pass themselves as errorOnCompleteTask, so showConfirmDialog can later call
	 * onValid on the same callback once the user confirms.
	 */
	public interface ValidationCallback {
		void onValid();

		void onOutOfStock(ValidationCallback errorOnCompleteTask);

		void onPriceChanged(ValidationCallback errorOnCompleteTask);
	}

	private void showConfirmDialog(final ValidationCallback success) {
		DeliveryChangeDialog dialog = new DeliveryChangeDialog();
		dialog.setListener(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only the positive button acts. Any other button leaves deliveryState, the result
				// and the activity as they were.
				switch (which) {
					case DialogInterface.BUTTON_POSITIVE: {
						setResult(Activity.RESULT_OK);
						success.onValid();
						break;
					}
				}
			}
		});
		// Shown with an empty tag, so this fragment cannot be looked up by tag later.
		dialog.show(getSupportFragmentManager(), "");
	}
}
