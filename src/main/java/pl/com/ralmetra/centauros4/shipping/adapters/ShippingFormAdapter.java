/*
 * Backs the shipping form list. Position 0 is the copy-profile button and the last position is the
 * clear-form button. FormField rows lie between them, followed by an optional free-text row (type
 * 3) and an optional VAT switch (type 4) just before the clear button. Edits flow back without an
 * explicit save: field text goes into each FormField, free text into inputValue, and the switch
 * into vatSelected and the listener. setExtraRow and setVatSwitch change the row count but call no
 * notify method.
 */
package pl.com.ralmetra.centauros4.shipping.adapters;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.NumberKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.delivery.enums.DeliveryType;
import pl.com.ralmetra.centauros4.shipping.enums.GroupType;
import pl.com.ralmetra.centauros4.shipping.model.FormField;

public class ShippingFormAdapter extends RecyclerView.Adapter {

    /**
     * Text of the type-3 row. The row's TextWatcher writes it, and onBindViewHolder reads it back
     * so the row keeps its text after being recycled.
     */
    String inputValue;
    FormField.List fields;
    Context context;
    private final LayoutInflater inflater;
    /**
     * Must be set before a button is clicked or the VAT switch is toggled, because those handlers
     * call it without a null check.
     */
    ShippingFormListener listener;
    private DeliveryHelper settings;
    private UserSession featureFlags;

    public ShippingFormAdapter(final FormField.List fields, final Context context, DeliveryHelper deliverySettings, UserSession featureFlags) {
        this.fields = fields;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.settings = deliverySettings;
        this.featureFlags = featureFlags;
    }

    public void setListener(ShippingFormListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int type) {
        RecyclerView.ViewHolder holder = null;

        switch (type) {
            case 0: //normal edit text
                holder = new FieldViewHolder(inflater.inflate(R.layout.holder_shipping_form, viewGroup, false));
                break;
            case 1: //copy profile
            case 2: //clear form
                holder = new ButtonViewHolder(inflater.inflate(R.layout.holder_shipping_button, viewGroup, false), type);
                break;
            case 3:
                holder = new EditTextViewHolder(
                        inflater.inflate(R.layout.holder_shipping_courier, viewGroup, false));
                break;
            case 4: //vat select
                holder = new InvoiceSelectSwitchViewHolder(inflater.inflate(R.layout.viewholder_shipping_vat_select, viewGroup, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        int viewType = getItemViewType(position);

        if (viewType == 0) {
            FieldViewHolder holder = (FieldViewHolder) viewHolder;
            // The offset skips the copy-profile button at position 0, so position 1 binds
            // fields.get(0) and field rows run from 1 to fields.size().
            holder.bind(fields.get(position - 1));
        } else if (viewType == 1) {
            ButtonViewHolder holder = (ButtonViewHolder) viewHolder;
            holder.bind(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    listener.onCopyProfile();
                }
            });
        } else if (viewType == 2) {
            ButtonViewHolder holder = (ButtonViewHolder) viewHolder;
            holder.bind(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    listener.onClearForm();
                }
            });
        } else if (viewType == 3) {
            EditTextViewHolder holder = (EditTextViewHolder) viewHolder;
            // The EditText's watcher fires on this setText and writes the same value back into
            // inputValue.
            holder.setText(inputValue);
        } else if (viewType == 4) {
            InvoiceSelectSwitchViewHolder holder = (InvoiceSelectSwitchViewHolder) viewHolder;
            // The switch state is read from vatSelected on every bind, so it survives recycling.
            holder.bind("Chcę otrzymać fakturę VAT", isVatSelected());
        }
    }

    @Override
    public int getItemCount() { //fields + copy profil + clear form
        // The two button rows are added to the field count, plus one each for the free-text row
        // and the VAT switch. For example, 5 fields with both extras enabled gives 9.
        int size = fields.size() + 2;

        if (extraRow)
            size++;
        if (vatSwitch)
            size++;

        return size;
    }

    private boolean extraRow;
    private boolean vatSwitch;
    private boolean vatSelected;

    @Override
    public int getItemViewType(final int position) {
        // Order of checks matters. With 5 fields, extraRow and vatSwitch, the count is 9: position
        // 0 gives 1, position 8 gives 2, the extra row is at 9-3=6 and gives 3, the VAT row at 7
        // gives 4, and positions 1 to 5 give 0. Without vatSwitch the count is 8 and the extra row
        // sits at 8-2=6, right before the clear button.
        return position == 0
                ? 1 :
                position == getItemCount() - 1
                        ? 2 :
                        extraRow && position == getItemCount() - (vatSwitch ? 3 : 2)
                                ? 3 :
                                vatSwitch && position == getItemCount() - 2
                                        ? 4 : 0;
    }


    public String getInputValue() {
        return inputValue;
    }


    public void setInputValue(final String inputValue) {
        this.inputValue = inputValue;
    }


    /**
     * Neither this setter nor setVatSwitch calls a notify method, so the RecyclerView sees the new
     * count only on its next refresh.
     */
    public void setExtraRow(final boolean extraRow) {
        this.extraRow = extraRow;
    }

    public void setVatSwitch(final boolean vatSwitch) {
        this.vatSwitch = vatSwitch;
    }

    public boolean isVatSelected() {
        return vatSelected;
    }

    public void setVatSelected(final boolean vatSelected) {
        this.vatSelected = vatSelected;
    }

    /**
     * Reached only from a user change of the switch. State is stored before the listener is
     * called, so the listener can read isVatSelected.
     */
    void onVatSelectionChanged(final boolean isChecked) {
        this.vatSelected = isChecked;
        listener.onVatChanged(isChecked);
    }

    public interface ShippingFormListener {
        void onCopyProfile();

        void onVatChanged(boolean hasVat);

        void onClearForm();
    }


    /**
     * Holder for type-0 rows, which edit one FormField in place.
     */
    public class FieldViewHolder extends RecyclerView.ViewHolder {
        EditText editText;
        TextInputLayout inputLayout;
        private FormField field;


        public FieldViewHolder(final View itemView) {
            super(itemView);
            editText = (EditText) itemView.findViewById(R.id.shipping_form_editText);

            // Every edit is written into whichever FormField was bound last, so a recycled holder
            // never writes into its previous field.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

                }

                @Override
                public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

                }

                @Override
                public void afterTextChanged(final Editable s) {
                    field.setValue(s.toString());
                }
            });

            // The layout's root view must be a TextInputLayout, or this cast fails.
            inputLayout = (TextInputLayout) itemView;
        }


        void bind(final FormField field) {
            // The field is assigned before setText below because that setText fires the watcher,
            // which must write into the new field.
            this.field = field;

            if (field.isError()) {
                inputLayout.setErrorEnabled(true);
                // The tooltip is parsed twice. The inner pass turns it into plain text with
                // entities decoded, and the outer pass renders any markup that decoding exposed.
                inputLayout.setError(Html.fromHtml(
                        Html.fromHtml(field.getToolTip_Short()).toString()));
            } else {
                inputLayout.setErrorEnabled(false);
                inputLayout.setError(null);
            }

            inputLayout.setHint(field.getDisplayName());
            // Enabled is reset on every bind because a recycled holder may have been disabled by
            // the EMAIL or ZIPCODE case.
            editText.setEnabled(true);
            // This per-field maximum is replaced for ZIPCODE below.
            editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(field.getSignsCount_Max())});
            editText.setText(field.getValue());

            switch (field.getFieldType()) {
                case NAME:
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                    break;
                case FIRST_NAME:
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                    break;
                case EMAIL:
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

                    // A logged-in user cannot edit the email.
                    if (featureFlags.isLoggedIn()) {
                        editText.setEnabled(false);
                    }
                    break;
                case STREET:
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                    break;
                case HOUSENUM:
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                    break;

                case LOCAL:
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                    break;

                case ZIPCODE:
                    // Accepts only digits and a hyphen. The reported input type is taken from a
                    // signed, decimal DigitsKeyListener.
                    NumberKeyListener numericKeyListener = new NumberKeyListener() {

                        @Override
                        protected char[] getAcceptedChars() {
                            return "1234567890-".toCharArray();
                        }

                        @Override
                        public int getInputType() {
                            return DigitsKeyListener.getInstance(true, true).getInputType();
                        }
                    };

                    editText.setKeyListener(numericKeyListener);
                    // For XpressCourier delivery, the zip code in the SEND group is locked.
                    if (settings.getDeliveryId() == DeliveryType.XpressCourier.getId()) {
                        if (field.getGroupType() == GroupType.SEND)
                            editText.setEnabled(false);
                    }

                    // Limits the zip code to the length of "00-000", which is 6 characters.
                    editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter("00-000".length())});
                    break;

                case CITY:
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                    break;
                case PHONE_MOBILE:
                    editText.setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
                case PHONE_ANY:
                    editText.setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
                case NIP:
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
            }

            // When disallowed signs are defined, this replaces any key listener set above,
            // including the zip code one. Only the characters from prepareSignAllowd() are
            // accepted, and the input type already chosen is kept.
            if (field.getRules_SignsNotAllowed() != null) {
                NumberKeyListener numericKeyListener = new NumberKeyListener() {

                    @Override
                    protected char[] getAcceptedChars() {
                        return field.prepareSignAllowd().toCharArray();
                    }

                    @Override
                    public int getInputType() {
                        return editText.getInputType();
                    }
                };
                editText.setKeyListener(numericKeyListener);
            }

        }
    }

    /**
     * Holder for the two button rows. The type passed in (1 or 2) picks the label.
     */
    public class ButtonViewHolder extends RecyclerView.ViewHolder {
        Button button;
        private final int buttonType;

        public ButtonViewHolder(final View itemView, final int type) {
            super(itemView);
            button = (Button) itemView.findViewById(R.id.shipping_button);
            this.buttonType = type;
        }


        void bind(final View.OnClickListener onClickListener) {
            // The click handler is replaced on each bind, so a recycled holder performs the action
            // of its current row.
            button.setOnClickListener(onClickListener);

            switch (buttonType) {
                case 1:
                    button.setText("KOPIUJ DANE Z PROFILU");
                    break;
                case 2:
                    button.setText("WYCZYŚĆ FORMULARZ");
                    break;
            }
        }
    }

    /**
     * Holder for the type-3 row. Its text goes into the adapter's inputValue rather than into a
     * FormField.
     */
    public class EditTextViewHolder extends RecyclerView.ViewHolder {
        EditText editText;
        TextInputLayout inputLayout;

        public EditTextViewHolder(final View itemView) {
            super(itemView);
            editText = (EditText) itemView.findViewById(R.id.shipping_form_editText);

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

                }

                @Override
                public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

                }

                @Override
                public void afterTextChanged(final Editable s) {
                    inputValue = s.toString();
                }
            });

            inputLayout = (TextInputLayout) itemView;
        }

        public void setText(final String text) {
            editText.setText(text);
        }

    }

    /**
     * The generated ViewBinder fills title and switchView and forwards switch changes to
     * onClickSwitch.
     */
    class InvoiceSelectSwitchViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.switch_view)
        SwitchCompat switchView;

        public InvoiceSelectSwitchViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Set true only while bind changes the checked state, so onClickSwitch ignores that
         * programmatic change instead of calling the listener on every bind.
         */
        boolean updating;

        private void bind(final String text, final boolean isVatSelected) {
            title.setText(text);
            updating = true;
            switchView.setChecked(isVatSelected);
            updating = false;
        }

        @OnCheckedChanged(R.id.switch_view)
        public void onClickSwitch(final boolean isChecked) {
            // The branches forward isChecked unchanged.
            if (!updating) {
                if (isChecked) {
                    onVatSelectionChanged(true);
                } else {
                    onVatSelectionChanged(false);
                }
            }
        }
    }


    /**
     * This is the same list passed to the constructor, so it carries every value typed into the
     * field rows.
     */
    public FormField.List getFields() {
        return fields;
    }
}
