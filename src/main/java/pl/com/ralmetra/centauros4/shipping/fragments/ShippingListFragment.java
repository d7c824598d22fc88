/*
 * Shows, in a list, one group of shipping or invoice form fields for the current delivery, lets
 * the user fill them, and on save writes them back into the shared OrderForm. In onCreate it
 * receives its services and reads its group from the arguments. onViewCreated then requests the
 * form for the selected delivery, and each arrival of the field list rebuilds the adapter with the
 * matching fields. Values come from the saved form state, delivery data, the session and, on
 * request, the user's profile. formFields and the adapter stay null until that first response, and
 * every handler after it relies on them.
 */
package pl.com.ralmetra.centauros4.shipping.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.api.ShippingFormService;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.OrderForm;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.delivery.enums.DeliveryType;
import pl.com.ralmetra.centauros4.shipping.adapters.ShippingFormAdapter;
import pl.com.ralmetra.centauros4.shipping.enums.FieldType;
import pl.com.ralmetra.centauros4.shipping.enums.GroupType;
import pl.com.ralmetra.centauros4.shipping.model.FieldToFill;
import pl.com.ralmetra.centauros4.shipping.model.FormField;

import retrofit2.Call;
import retrofit2.Response;

public class ShippingListFragment extends FabMenuFragment implements ShippingFormAdapter.ShippingFormListener {



    /**
     * Group this screen edits. SEND and ONLYMOBILE screens also show REPLYING_ONLYMOBILE fields.
     */
    GroupType groupType;
    @Bind(R.id.shipping_recycler)
    RecyclerView recyclerView;
    @Bind(R.id.shipping_progress)
    ProgressBar progressBar;
    // injected
    ShippingFormService shippingApi;
    /**
     * Shared order state: read for prefilled values, the VAT flag and the label, and written on
     * save and when VAT is toggled.
     */
    OrderForm shippingState;
    DeliveryHelper deliveryData;
    UserSession userSession;
    private ShippingFormAdapter adapter;

    /**
     * Every field the server returned, unfiltered. applyFills, onCopyProfile and onClearForm work
     * on this full list, while the adapter shows only a filtered subset of the same objects.
     */
    private FormField.List formFields;
    /**
     * The activity seen as a BasicView; set in onAttach and cleared in onDetach.
     */
    private BasicView host3;

    /**
     * The group is stored by constant name and read back with GroupType.valueOf in onCreate, so a
     * fragment needs these arguments; a null groupType throws here.
     */
    public static ShippingListFragment newInstance(GroupType groupType) {

        Bundle args = new Bundle();
        args.putString("groupType", groupType.name());
        ShippingListFragment fragment = new ShippingListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        setHasOptionsMenu(true);
        // valueOf throws when the argument is absent or names no constant.
        groupType = GroupType.valueOf(getArguments().getString("groupType"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_shipping_list, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        loadFormFields();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Save is ignored until the form has loaded and the adapter exists; the item is still
        // passed on to super.
        if (item.getItemId() == R.id.menu_save
                && adapter != null && adapter.getFields() != null && formFields != null) {
            saveForm();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onAttach(Context context) {
        // The host activity must implement BasicView, or this cast throws ClassCastException.
        host3 = (BasicView) context;
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        host3 = null;
        super.onDetach();
    }

    private void saveForm() {


        // Error flags are reset first so that, after validation, only this pass's results remain.
        for (FormField f : adapter.getFields()) {
            f.setError(false);
        }

        boolean isValid = true;

        if (groupType == GroupType.INVOICE_PERSON) {
            isValid = OrderForm.validateRequired(adapter.getFields(), GroupType.INVOICE_PERSON);
        } else if (groupType == GroupType.INVOICE_COMPANY) {
            isValid = OrderForm.validateRequired(adapter.getFields(), GroupType.INVOICE_COMPANY);
        } else {

            // The three results are computed separately before combining them, so every
            // validateRequired call runs even when an earlier one fails.
            boolean isValid1 = OrderForm.validateRequired(adapter.getFields(), GroupType.ONLYMOBILE);
            boolean isValid2 = OrderForm.validateRequired(adapter.getFields(), GroupType.SEND);
            boolean isValid3 = OrderForm.validateRequired(adapter.getFields(), GroupType.REPLYING_ONLYMOBILE);

            isValid = isValid1 && isValid2 && isValid3;
        }

        // Redraws the rows so the updated error flags are shown whether or not the form is valid.
        adapter.notifyDataSetChanged();

        if (isValid) {

            // Only invoice screens write the group type; delivery screens leave whatever
            // onVatChanged last set.
            if (groupType == GroupType.INVOICE_PERSON) {
                shippingState.setGroupType(GroupType.INVOICE_PERSON);
            }

            if (groupType == GroupType.INVOICE_COMPANY) {
                shippingState.setGroupType(GroupType.INVOICE_COMPANY);
            }

            // The label from the extra row is kept only from SEND or ONLYMOBILE screens.
            if (groupType == GroupType.SEND || groupType == GroupType.ONLYMOBILE) {
                shippingState.setLabel(adapter.getInputValue());
            }

            shippingState.copyFromForm(adapter.getFields());

            // Reached only when validation passed; an invalid form keeps the screen open with its
            // errors.
            getActivity().finish();
        }
    }

    private void loadFormFields() {
        // Shown until the request finishes, when onComplete hides it.
        progressBar.setVisibility(View.VISIBLE);
        shippingApi.getDeliveryForm(deliveryData.getDeliveryId())
                .enqueue(new ApiResponseCallback<FormField.ListServerResponse>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(FormField.ListServerResponse responseValue, Response<FormField.ListServerResponse> rawResponse, Call<FormField.ListServerResponse> call) {

                        formFields = responseValue.getValue();

                        // SEND is passed first so that setupAdapter turns on the VAT switch; for
                        // SEND and ONLYMOBILE screens the list holds all three delivery groups.
                        if (groupType == GroupType.SEND || groupType == GroupType.ONLYMOBILE) {
                            setupAdapter(formFields, GroupType.SEND, GroupType.ONLYMOBILE, GroupType.REPLYING_ONLYMOBILE);
                        } else {
                            setupAdapter(formFields, groupType);
                        }

                        // apply fills
                        FieldToFill.List fills = new FieldToFill.List();
                        // Copied into a new list, so the entries applyFills appends go to this
                        // copy and not to the collection returned by getFields.
                        fills.addAll(shippingState.getFields());

                        applyFills(fills);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Needs at least one group, since the first one decides the VAT switch and extra row. Example:
     * with SEND, ONLYMOBILE and REPLYING_ONLYMOBILE, fields of those three groups are kept and
     * INVOICE_* fields are dropped, keeping server order.
     */
    protected void setupAdapter(FormField.List values, GroupType... groupTypes) {
        int count = groupTypes[0].getId();

        FormField.List fields = new FormField.List();

        for (FormField f : values) {

            boolean add = false;
            for (GroupType gt : groupTypes) {
                // A field is kept when its group equals any of the given groups.
                if (f.getGroupType() == gt) {
                    add = true;
                }
            }

            if (add) {
                fields.add(f);
            }
        }

        // The filtered list holds the same FormField objects as formFields, so values applyFills
        // later writes show after a redraw.
        adapter = new ShippingFormAdapter(fields, getActivity(), deliveryData, userSession);

        if (groupTypes[0] == GroupType.SEND || groupTypes[0] == GroupType.ONLYMOBILE) {
            adapter.setVatSwitch(true);
            // The switch shows as on whenever the stored group is anything but NONE, that is,
            // after onVatChanged or an invoice save set it.
            adapter.setVatSelected(shippingState.getGroupType() != GroupType.NONE);

            // The label row appears only for these two delivery types, prefilled with the stored
            // label.
            if (deliveryData.getDeliveryId() == DeliveryType.XpressCourier.getId() ||
                    deliveryData.getDeliveryId() == DeliveryType.DPDOrFedEx.getId()) {
                adapter.setExtraRow(true);
                adapter.setInputValue(shippingState.getLabel());
            }
        }

        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Does nothing when logged out. Otherwise it requests the profile data matching this screen's
     * group, and each response applies its fills and redraws the list. A REPLYING_ONLYMOBILE or
     * NONE screen sends no request. Responses may arrive in any order.
     */
    @Override
    public void onCopyProfile() {


        if (userSession.isLoggedIn()) {
            if (groupType == GroupType.ONLYMOBILE
                    || groupType == GroupType.SEND
                    ) {
                shippingApi.getContactDataFields().enqueue(new ApiResponseCallback<FieldToFill.ListServerResponse>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(FieldToFill.ListServerResponse responseValue, Response<FieldToFill.ListServerResponse> rawResponse, Call<FieldToFill.ListServerResponse> call) {
                        FieldToFill.List fills = responseValue.getValue();
                        applyFills(fills);

                        // put also email
                        for (FormField f : formFields) {
                            // This matches EMAIL fields in every group, not only the ONLYMOBILE
                            // one that applyFills targets.
                            if (f.getFieldType() == FieldType.EMAIL) {
                                f.setValue(userSession.getBaseInfo().getEmail());
                            }
                        }

                        adapter.notifyDataSetChanged();
                    }
                });
            }

            if (groupType == GroupType.ONLYMOBILE
                    || groupType == GroupType.SEND

                    ) {
                // Both delivery requests write onto formFields, so where both fill the same field,
                // the response that arrives last wins.
                shippingApi.getShippingDataFields().enqueue(new ApiResponseCallback<FieldToFill.ListServerResponse>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(FieldToFill.ListServerResponse responseValue, Response<FieldToFill.ListServerResponse> rawResponse, Call<FieldToFill.ListServerResponse> call) {
                        FieldToFill.List fills = responseValue.getValue();
                        applyFills(fills);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            if (
                    groupType == GroupType.INVOICE_COMPANY
                            || groupType == GroupType.INVOICE_PERSON

                    ) {


                // Invoice screens fetch invoice data only.
                shippingApi.getInvoiceDataFields().enqueue(new ApiResponseCallback<FieldToFill.ListServerResponse>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(FieldToFill.ListServerResponse responseValue, Response<FieldToFill.ListServerResponse> rawResponse, Call<FieldToFill.ListServerResponse> call) {
                        FieldToFill.List fills = responseValue.getValue();
                        applyFills(fills);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Adds the fields implied by delivery and session to fills, then copies each fill's value onto
     * every field in formFields with the same field type and group. Fills later in the list
     * overwrite earlier ones for the same field. formFields must already be loaded.
     */
    protected void applyFills(FieldToFill.List fills) {

        // For this delivery type, the SEND zip code comes from the delivery data.
        if (deliveryData.getDeliveryId() == DeliveryType.XpressCourier.getId()
                && (groupType == GroupType.SEND || groupType == GroupType.ONLYMOBILE)) {
            FieldToFill postCode = new FieldToFill(GroupType.SEND, FieldType.ZIPCODE, deliveryData.getPostalCode());
            addFill(fills, postCode);
        }

        if (userSession.isLoggedIn()) {
            addFill(fills, new FieldToFill(GroupType.ONLYMOBILE, FieldType.EMAIL, userSession.getBaseInfo().getEmail()));
        }


        // mapping
        for (FieldToFill fill : fills) {
            for (FormField f : formFields) {
                if (fill.getFieldType() == f.getFieldType() && fill.getGroupType() == f.getGroupType()) {
                    if (fill.getFieldType() == FieldType.ZIPCODE) {
                        // A five-character code gets a dash after the second character, so 12345
                        // becomes 12-345. The fill itself is rewritten too, and values of any
                        // other length pass through unchanged.
                        if (fill.getValue().length() == 5) {
                            fill.setValue(fill.getValue().substring(0, 2) + "-" + fill.getValue().substring(2, 5));
                        }
                        f.setValue(fill.getValue());
                    } else {
                        f.setValue(fill.getValue());
                    }
                }
            }
        }
    }

    /**
     * An existing equal entry, by FieldToFill.equals, is removed first. Appending then puts this
     * one last, so in applyFills it is written after any other fill for the same field and its
     * value wins.
     */
    private void addFill(FieldToFill.List fills, FieldToFill postCode) {
        if (fills.contains(postCode)) {
            fills.remove(postCode);
        }
        fills.add(postCode);
    }


    /**
     * Clears the values and error flags of every loaded field in all groups, then redraws the
     * list.
     */
    @Override
    public void onClearForm() {

        for (FormField f : formFields) {

            boolean clear = true;

            // Keeps the same two values that applyFills supplies: the SEND zip code under
            // XpressCourier, and EMAIL fields while logged in.
            if (deliveryData.getDeliveryId() == DeliveryType.XpressCourier.getId() &&
                    f.getFieldType() == FieldType.ZIPCODE && f.getGroupType() == GroupType.SEND) {
                clear = false;
            } else if (f.getFieldType() == FieldType.EMAIL && userSession.isLoggedIn()) {
                clear = false;
            }


            if (clear) {
                f.setValue(null);
                f.setError(false);
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onVatChanged(boolean vat) {
        // Turning VAT on defaults to INVOICE_PERSON and needs host3 attached; the host then opens
        // the invoice (VAT) form. Turning it off resets to NONE without notifying the host.
        if (vat) {
            shippingState.setGroupType(GroupType.INVOICE_PERSON);

            host3.setRefreshing(true);
        } else {
            shippingState.setGroupType(GroupType.NONE);
        }
    }
}
