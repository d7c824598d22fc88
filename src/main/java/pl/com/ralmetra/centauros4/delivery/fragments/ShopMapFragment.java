/*
 * Shows the host's shops as clustered markers on a Google map, with a search box and a detail card
 * for the chosen shop. onViewCreated finds the MapView, asks for the map and builds the search
 * adapter. onMapReady then sets up location, the camera, the marker icons, the click handlers and
 * the Clusterkraf cluster set from the current shop list. A shop picked from search or from a
 * marker goes through selectShop to showShopDetails. That method zooms to the shop and fills the
 * card from the Shop itself in compact mode, or from a ShopService request otherwise. The buttons
 * pass the selection to the DeliveryView host or open a geo intent, and every lifecycle callback
 * is passed on to the MapView.
 */
package pl.com.ralmetra.centauros4.delivery.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.twotoasters.clusterkraf.ClusterPoint;
import com.twotoasters.clusterkraf.Clusterkraf;
import com.twotoasters.clusterkraf.InputPoint;
import com.twotoasters.clusterkraf.MarkerOptionsChooser;
import com.twotoasters.clusterkraf.OnMarkerClickDownstreamListener;
import com.twotoasters.clusterkraf.Options;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.ShopService;
import pl.com.ralmetra.centauros4.delivery.model.Shop;
import pl.com.ralmetra.centauros4.delivery.model.ShopInformation;
import pl.com.ralmetra.centauros4.delivery.views.DeliveryView;

import retrofit2.Call;
import retrofit2.Response;

public class ShopMapFragment extends FabMenuFragment implements OnMapReadyCallback {

	/**
	 * These fields are filled by ButterKnife.bind in onCreateView from fragment_shop_map;
	 * shopCardInfo is the detail card, hidden on a map tap and shown once details are written.
	 */
	@Bind(R.id.shop_map_info)
    View shopCardInfo;
    @Bind(R.id.shop_map_shop_name)
    TextView nameTextView;
    @Bind(R.id.shop_map_shop_info)
    TextView infoTextView;
    @Bind(R.id.shop_map_shop_pon)
    TextView ponTextView;
    @Bind(R.id.shop_map_shop_wt)
    TextView wtTextView;
    @Bind(R.id.shop_map_shop_sr)
    TextView srTextView;
    @Bind(R.id.shop_map_shop_czw)
    TextView czwTextView;
    @Bind(R.id.shop_map_shop_pt)
    TextView ptTextView;
    @Bind(R.id.shop_map_shop_so)
    TextView soTextView;
    @Bind(R.id.shop_map_shop_nd)
    TextView ndTextView;
    @Bind(R.id.shop_map_shop_pon_pt)
    TextView pnPtTextView;
    @Bind(R.id.shop_map_shop_so_group)
    TextView soGroupTextView;
    @Bind(R.id.shop_map_shop_nd_group)
    TextView ndGroupTextView;
    @Bind(R.id.shop_map_select)
    Button selectButton;
	@Bind(R.id.shops_filter)
	AppCompatAutoCompleteTextView appCompatAutoCompleteTextView;
    /**
     * The map is a MapView in the layout, not a SupportMapFragment: play-services-maps 17's map
     * fragment is an androidx Fragment and cannot live in this support-library fragment. The
     * MapView gets the fragment's lifecycle calls passed on.
     */
    MapView mapFragment;
    
    
	/**
	 * This button stays as the layout sets it until a location permission is granted and the map
	 * is ready, and only then is it made visible.
	 */
	@Bind(R.id.map_center)
	FloatingActionButton centerFloatingActionButton;

    /**
     * The service is injected in onCreate and used only in non-compact mode, to fetch opening
     * hours and closures.
     */
    @Inject ShopService shopService;

    /**
     * The camera's start position; onPause writes the current target and zoom back here, so a
     * recreated map view reopens at the same place within this fragment instance, though neither
     * value goes into the saved-state bundle.
     */
    LatLng center = new LatLng(51.899452, 19.602050);
    float zoom = 5.5f;
	/**
	 * The host sets this list through setShops; it feeds the clusters, the search filter and the
	 * shop lookup on marker clicks.
	 */
	private Shop.List shops;

    Clusterkraf clusterManager;
    
    /**
     * The host activity, cast in onAttach and cleared in onDetach; the select button reports the
     * chosen shop to it.
     */
    DeliveryView selectionListener;

	/**
	 * The adapter starts empty and is filled only by its own filter as the user types.
	 */
	private ArrayAdapter<Shop> shopAdapter;
	
	private GoogleMap googleMap;

	private ShopInformation shopInformation; 

	/**
	 * Set by selectShop and by marker clicks, cleared by a map tap; the icon chooser, the select
	 * button and the navigate button all read it.
	 */
	private Shop selectedShop;

	/**
	 * Decides whether showShopDetails uses local Shop data or a server request, and which host
	 * method onClickSelect calls.
	 */
	private boolean compactMode;
	
	/**
	 * Read only in onViewCreated, so it must be set before the view is created to take effect.
	 */
	private boolean selectable;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection runs first so shopService is set before any shop can be selected.
		CentaurosApp.get(getActivity()).getAppComponent().inject(this);
		// Ask for location permission if neither is granted
		String [] reqPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

		if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
				ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			// Request code 100 is the one onRequestPermissionsResult checks; the answer comes
			// later, and the map may be ready by then.
			requestPermissions(reqPermissions, 100);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View createdView = inflater.inflate(R.layout.fragment_shop_map, container, false);
		// Binding here means the views exist before onViewCreated uses selectButton and the search
		// box.
		ButterKnife.bind(this, createdView);
		return createdView;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must implement DeliveryView; any other activity makes this cast throw
		// ClassCastException.
		selectionListener = (DeliveryView) context;
	}

	@Override
	public void onDetach() {
		selectionListener = null;
		super.onDetach();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Index 0 is fine location and index 1 coarse, as ordered in the request. Either one turns
		// on the my-location layer and the center button; a map not yet ready checks in onMapReady.
		if(requestCode == 100) {
			if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
					|| (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
				if (googleMap != null) {
					googleMap.setMyLocationEnabled(true);
					centerFloatingActionButton.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mapFragment = (MapView) view.findViewById(R.id.map);
		// MapView needs onCreate before getMapAsync and before any later lifecycle call; the saved
		// bundle lets it restore its own state.
		mapFragment.onCreate(savedInstanceState);
		// The map view is created anew with the fragment's view, so the map is requested each
		// time.
		mapFragment.getMapAsync((OnMapReadyCallback) this);

		// INVISIBLE, unlike GONE, keeps the button's space in the layout when selection is off.
		selectButton.setVisibility(selectable ? View.VISIBLE : View.INVISIBLE);

		// The adapter overrides getFilter so that suggestions come from the whole shop list by
		// search terms, instead of the default prefix match on toString of the adapter's own
		// items.
		shopAdapter = new ArrayAdapter<Shop>(getActivity(),
				android.R.layout.simple_dropdown_item_1line, new Shop.List()) {
			@Override
			public Filter getFilter() {
				return new Filter() {

					@Override
					protected FilterResults performFiltering(CharSequence constraint) {

						// Filtering runs on a background thread over the full shops list, so shops
						// must be set before the user types. For "lodz 12" the terms are "LODZ"
						// and "12", and a shop with city Lodz and address Main 12 matches because
						// each term is found in one field or the other.
						FilterResults filterResults = new FilterResults();
						Shop.List sug = new Shop.List();
						Log.e("performFiltering", "" + shops.size());
						for (Shop shop : shops) {
							// A double space yields an empty term, which every string contains, so
							// extra spaces filter nothing out; contains keeps duplicates, as
							// Shop.equals defines them, out of the suggestions.
							if (matchesAllTerms(constraint.toString().toUpperCase().split( " "), shop) && !sug.contains(shop)) {
								sug.add(shop);
							}
						}
						// Assign the data to the FilterResults
						filterResults.values = sug;
						filterResults.count = sug.size();
						Log.e("performFiltering", "" + filterResults.count);
						return filterResults;
					}

					@SuppressWarnings("unchecked")
					@Override
					protected void publishResults(CharSequence contraint,
												  FilterResults results) {
						Log.e("publishResults", "" + results.count);
						try {
							// publishResults runs on the UI thread and replaces the adapter's
							// contents with the new matches; any error is only printed.
							shopAdapter.clear();
							shopAdapter.addAll((Collection) results.values);
							shopAdapter.notifyDataSetChanged();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				};
			}
		};
		// set the adapter
		appCompatAutoCompleteTextView.setAdapter(shopAdapter);

		appCompatAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

				// Get the selected object
				Shop temp = (Shop) adapterView.getItemAtPosition(position);
				// The clicked item comes from the filtered adapter, so it is one of the Shop
				// objects in shops.
				selectShop(temp);
				hideKeyboard(getActivity());
			}
		});
	}

	/**
	 * The loop checks every term without stopping early, and one miss makes the result false; an
	 * empty array gives true.
	 */
	private boolean matchesAllTerms(String[] split, Shop shop) {
		boolean matches = true;
		for (String term : split) {
			if (!matchesTerm(term, shop)) {
				matches = false;
			}
		}
		return matches;
	}

	/**
	 * The caller has already upper-cased the term; city and address are upper-cased here so the
	 * match ignores case.
	 */
	protected boolean matchesTerm(String term, Shop shop) {
		return shop.getCityName().toUpperCase().contains(term)
				|| shop.getAddressLine().toUpperCase().contains(term);
	}

	public void setShops(Shop.List shops){
		// Only the reference is stored: the adapter and the clusters are not rebuilt, and
		// onMapReady reads the list once.
		this.shops = shops;
	}

	/**
	 * close keyboard
	 */
	public static void hideKeyboard(Activity activity) {
		/*
		 * obtain reference to keyboard service
		 */
		InputMethodManager ipmgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		/*
		 * obtain reference to the activity's focused view
		 */
		View focusedView = activity.getCurrentFocus();
		/*
		 * if nothing has focus, create a temp view
		 */
		if (focusedView == null)
			focusedView = new View(activity);

		/*
		 * hide keyboard
		 */
		ipmgr.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
	}
    @Override
    public void onPause() {
    	// The camera is saved before the map view pauses; if the map never became ready, the
    	// previous center and zoom stay.
    	if(googleMap != null) {
    		center = googleMap.getCameraPosition().target;
    		zoom = googleMap.getCameraPosition().zoom;
    	}
    	mapFragment.onPause();
    	super.onPause();
    }

	@Override
	public void onStart() {
		super.onStart();
		// Start and resume reach the MapView after super, while pause, stop and destroy reach it
		// before super, so the map is active only within the fragment's own active span.
		mapFragment.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		mapFragment.onResume();
	}

	@Override
	public void onStop() {
		mapFragment.onStop();
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		// The MapView lives and dies with the fragment's view, so it is destroyed here and a new
		// one is made in the next onViewCreated; googleMap keeps the old map until the next
		// onMapReady replaces it.
		mapFragment.onDestroy();
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The check covers a save that happens before onViewCreated has found the map view.
		if (mapFragment != null) {
			mapFragment.onSaveInstanceState(outState);
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// May come before the view, and so the map view, exists.
		if (mapFragment != null) {
			mapFragment.onLowMemory();
		}
	}

	@Override
	public void onMapReady(final GoogleMap mGoogleMap) {
		// Kept for camera moves in showShopDetails, onPause and the center button.
		this.googleMap = mGoogleMap;
		// Either location permission turns on the my-location layer.
		if (ActivityCompat.checkSelfPermission(getActivity(),
				Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(getActivity(),
				Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			mGoogleMap.setMyLocationEnabled(true);
			centerFloatingActionButton.setVisibility(View.VISIBLE);
		}
		// On first open this is the default center and zoom 5.5; after a pause it is the saved
		// view.
		mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, zoom));

		final Options clusterRenderer = new Options();
		// The cluster image is decoded once for each onMapReady and copied for each cluster icon.
		final Bitmap clusterIcon = BitmapFactory.decodeResource(
				getResources(), R.drawable.map_cluster);

		// The icon depends on size(): when size() is 1 a pin is used, with the active pin for the
		// selected shop. Otherwise the value of size() is drawn on the cluster image.
		clusterRenderer.setMarkerOptionsChooser(new MarkerOptionsChooser() {

			private Rect bounds = new Rect();

			@Override
			public void choose(MarkerOptions markerOptions,
							   ClusterPoint cluster) {
				Log.i("choose", cluster.size() + " " + cluster.getMapPosition());
				// A single point shows the active pin only when its position equals the selected
				// shop's position exactly.
				if(cluster.size() == 1 && selectedShop != null && selectedShop.getPosition().equals(markerOptions.getPosition())){
					markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_active_widok_mapy));
				} else if(cluster.size() == 1) {
					markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_inactive_widok_mapy));
				} else {
					// The decoded bitmap is immutable and shared, so the count is drawn on a
					// mutable ARGB_8888 copy and the original stays blank for the next cluster.
					Bitmap dupe = clusterIcon.copy(Bitmap.Config.ARGB_8888, true);
					Canvas canvas = new Canvas(dupe);
					Paint paint = new Paint();
					paint.setColor(Color.WHITE);
					// The text size is a third of the icon width, so a 96-pixel icon gives
					// 32-pixel digits.
					paint.setTextSize(dupe.getWidth() / 3);
					String text = cluster.size() + "";
					drawClusterCount(canvas, paint, text);
					markerOptions.icon(BitmapDescriptorFactory.fromBitmap(dupe));
				}
			}
			
			// Centers the text on the canvas by reusing one Rect, first for the canvas clip and
			// then for the text bounds, which are measured from the baseline. With a 96x96 canvas
			// and text bounds left 2, top -30, right 40, bottom 0, x = 48 - 19 - 2 = 27 and y = 48
			// + 15 - 0 = 63.
			private void drawClusterCount(Canvas canvas, Paint paint, String text) {
				canvas.getClipBounds(this.bounds);
				int cHeight = this.bounds.height();
				int cWidth = this.bounds.width();
				paint.setTextAlign(Paint.Align.LEFT);
				paint.getTextBounds(text, 0, text.length(), this.bounds);
				float x = cWidth / 2f - this.bounds.width() / 2f - this.bounds.left;
				float y = cHeight / 2f + this.bounds.height() / 2f - this.bounds.bottom;
				canvas.drawText(text, x, y, paint);
			}
		});

		clusterRenderer.setOnMarkerClickDownstreamListener(new OnMarkerClickDownstreamListener() {
		    @Override
		    public boolean onMarkerClick(Marker marker, ClusterPoint cluster) {
		    	// A null cluster or a one-point cluster counts as a single shop; the shop is found
		    	// by exact position match, and the method returns false in every case.
		    	if(cluster == null || cluster.size() == 1){
		    		marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_active_widok_mapy));
					for(Shop shop : shops){
						if(marker.getPosition().equals(shop.getPosition())){
							selectShop(shop);
							selectedShop = shop;
							return false;
						}
					}
		    	}
		        return false;
		    }
		});

		mGoogleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

			@Override
			public void onMapClick(LatLng point) {
				// A tap on empty map clears the selection and hides the card.
				selectedShop = null;
				shopCardInfo.setVisibility(View.GONE);
				mGoogleMap.animateCamera(CameraUpdateFactory.newLatLng(mGoogleMap.getCameraPosition().target));
			}
		});

        ArrayList<InputPoint> clusterItems = new ArrayList<>();
		if(shops != null) {
			for (Shop shop : shops) {
				LatLng position = shop.getPosition();
				// Shops without a position get no marker, and a null list gives an empty cluster
				// set.
				if (position == null) continue;
				clusterItems.add(new InputPoint(position, shop));
			}
		}

		clusterManager = new Clusterkraf(mGoogleMap, clusterRenderer, clusterItems);
	}
	
	/**
	 * Needs googleMap to be set, so it is meant for use after onMapReady; the zoom-15 animation
	 * replaces the first one, centering on the shop.
	 */
	private void showShopDetails(final Shop shop) {
		googleMap.animateCamera(CameraUpdateFactory.newLatLng(googleMap.getCameraPosition().target));
		LatLng position = shop.getPosition();
		googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position,15));
		if(compactMode){
        	nameTextView.setText(shop.getAddressLine());
            infoTextView.setVisibility(View.VISIBLE);
            infoTextView.setText(shop.getOpenHours());
        	((View)ponTextView.getParent().getParent().getParent()).setVisibility(View.GONE);
			shopCardInfo.setVisibility(View.VISIBLE);
		} else {

			// The card is filled only when the response arrives, from the first entry of the
			// returned list. The activity must be a ResponseHost for the callback's cast to
			// succeed.
			shopService.getShopByNumber(shop.getShopNumber())
					.enqueue(new ApiResponseCallback<ShopInformation.ListServerResponse>((ResponseHost) getActivity()) {

				@Override
				public void onSuccess(ShopInformation.ListServerResponse serverResponse,
													 Response<ShopInformation.ListServerResponse> rawResponse,
													 Call<ShopInformation.ListServerResponse> call) {
					nameTextView.setText(shop.getAddressLine());

					shopInformation = serverResponse.getValue().get(0);

					infoTextView.setVisibility(View.GONE);
					// The closure line appears only when both dates exist and the end is after
					// now, formatted as dd.MM.yyyy.
					if (shopInformation.getClosedFrom() != null && shopInformation.getClosedTo() != null &&
							shopInformation.getClosedTo().after(new Date(System.currentTimeMillis()))) {
						infoTextView.setVisibility(View.VISIBLE);
						SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
						infoTextView.setText(String.format("Sklep nieczynny od %s do %s", sdf.format(shopInformation.getClosedFrom()), sdf.format(shopInformation.getClosedTo())));
					}

					// If Monday's opening and closing times equal those of Tuesday through Friday,
					// one grouped weekday row replaces the separate day rows.
					if (shopInformation.getMondayOpenFrom() != null && shopInformation.getMondayOpenFrom().equals(shopInformation.getTuesdayOpenFrom()) &&
							shopInformation.getMondayOpenFrom().equals(shopInformation.getWednesdayOpenFrom()) &&
							shopInformation.getMondayOpenFrom().equals(shopInformation.getThursdayOpenFrom()) &&
							shopInformation.getMondayOpenFrom().equals(shopInformation.getFridayOpenFrom()) &&
							shopInformation.getMondayOpenTo().equals(shopInformation.getTuesdayOpenTo()) &&
							shopInformation.getMondayOpenTo().equals(shopInformation.getWednesdayOpenTo()) &&
							shopInformation.getMondayOpenTo().equals(shopInformation.getThursdayOpenTo()) &&
							shopInformation.getMondayOpenTo().equals(shopInformation.getFridayOpenTo())) {
						((View)ponTextView.getParent().getParent()).setVisibility(View.GONE);
						((View)ndTextView.getParent().getParent()).setVisibility(View.GONE);
						((View)czwTextView.getParent().getParent()).setVisibility(View.GONE);
						((View)pnPtTextView.getParent().getParent()).setVisibility(View.VISIBLE);
						// Thursday's hours equal Monday's by the check above, so any weekday would
						// give the same text.
						pnPtTextView.setText(formatHours(shopInformation.getThursdayOpenFrom(), shopInformation.getThursdayOpenTo()));
						soGroupTextView.setText(formatHours(shopInformation.getSaturdayOpenFrom(), shopInformation.getSaturdayOpenTo()));
						ndGroupTextView.setText(formatHours(shopInformation.getSundayOpenFrom(), shopInformation.getSundayOpenTo()));
					} else {
						((View)ponTextView.getParent().getParent()).setVisibility(View.VISIBLE);
						((View)ndTextView.getParent().getParent()).setVisibility(View.VISIBLE);
						((View)czwTextView.getParent().getParent()).setVisibility(View.VISIBLE);

						((View)pnPtTextView.getParent().getParent()).setVisibility(View.GONE);
						ponTextView.setText(formatHours(shopInformation.getMondayOpenFrom(), shopInformation.getMondayOpenTo()));
						wtTextView.setText(formatHours(shopInformation.getTuesdayOpenFrom(), shopInformation.getTuesdayOpenTo()));
						srTextView.setText(formatHours(shopInformation.getWednesdayOpenFrom(), shopInformation.getWednesdayOpenTo()));
						czwTextView.setText(formatHours(shopInformation.getThursdayOpenFrom(), shopInformation.getThursdayOpenTo()));
						ptTextView.setText(formatHours(shopInformation.getFridayOpenFrom(), shopInformation.getFridayOpenTo()));
						soTextView.setText(formatHours(shopInformation.getSaturdayOpenFrom(), shopInformation.getSaturdayOpenTo()));
						ndTextView.setText(formatHours(shopInformation.getSundayOpenFrom(), shopInformation.getSundayOpenTo()));
					}
					shopCardInfo.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	@OnClick(R.id.map_center)
	void onClickCenterButton(){
		try {
			// getMyLocation can be null before a fix; the exception is caught and printed, so the
			// tap then does nothing.
			LatLng position = new LatLng(googleMap.getMyLocation().getLatitude(),googleMap.getMyLocation().getLongitude());

			googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position,13));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@OnClick(R.id.shop_map_select)
	void onClickSelect() {
		if(compactMode) {
			// selectedShop is passed as it is, null when no shop has been chosen.
			selectionListener.showShopDetails(selectedShop);
		} else {
			selectionListener.showShop(selectedShop);
		}
	}

	protected String formatHours(String from, String to) {
		// With both times null the text is "nieczynne"; "08:00" and "20:00" give "08:00-20:00".
		return (from == null && to == null) ? "nieczynne" : (from + "-" + to);
	}

	public boolean selectShop(Shop shop){
		// Details are requested before the field is set; the method always returns false.
		showShopDetails(shop);
		selectedShop = shop;
		return false;
	}

	@OnClick(R.id.shop_map_navigate)
	public void onClickNavigate() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The geo URI holds the coordinates plus a query of address, postal code and city joined
		// by plus signs; it needs a selected shop.
		intent.setData(Uri.parse("geo:" + selectedShop.getPosition().latitude + "," + selectedShop.getPosition().longitude + "?q=" + selectedShop.getAddressLine() + "+" + selectedShop.getPostalCode() + "+" + selectedShop.getCityName()));
		Log.e("Intent", intent.toString());
		try {
			startActivity(intent);
		} catch(Exception e) {
			// When no app handles the intent, the error is caught and a toast is shown instead.
			Toast.makeText(getActivity(), "Brak aplikacji do nawigacji w telefonie", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	public void setCompactMode(boolean compactMode) {
		// Read each time details are shown and on each select click, so it can change at any time.
		this.compactMode = compactMode;
	}

	public void setSelectable(boolean selectable){
		// Takes effect only at the next onViewCreated.
		this.selectable = selectable;
	}

}
