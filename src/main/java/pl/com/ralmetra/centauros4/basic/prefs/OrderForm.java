/*
 * Holds the order form's filled fields and the selected group type, and supplies static helpers
 * for validating form input and formatting an address. Callers copy form fields in with
 * copyFromForm, check them with validateRequired, and read addresses that formatAddress builds
 * from either the contact groups or the current group. getFields removes duplicates from the
 * stored list in place before returning it.
 */
package pl.com.ralmetra.centauros4.basic.prefs;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.regex.Pattern;

import pl.com.ralmetra.centauros4.shipping.enums.FieldType;
import pl.com.ralmetra.centauros4.shipping.enums.GroupType;
import pl.com.ralmetra.centauros4.shipping.model.FieldToFill;
import pl.com.ralmetra.centauros4.shipping.model.FormField;

public class OrderForm {

    /**
     * Package-visible; FieldToFill equality decides what counts as a duplicate in this list.
     */
    FieldToFill.List fields = new FieldToFill.List();
    GroupType groupType = GroupType.NONE;
    private String label;

    public FieldToFill.List getFields() {
        // LinkedHashSet drops repeats while keeping first-seen order; the internal list itself is
        // rewritten and returned, not a copy.
        LinkedHashSet<FieldToFill> hashSet = new LinkedHashSet<FieldToFill>();
        hashSet.addAll(fields);
        fields.clear();
        fields.addAll(hashSet);
        return fields;
    }

    public GroupType getGroupType() {
        // setGroupType accepts null, so the getter falls back to NONE; isInvoice reads the field
        // directly and gives false for null.
        if (this.groupType == null) {
            this.groupType = GroupType.NONE;
        }
        return groupType;
    }

    public void setGroupType(GroupType groupType) {
        this.groupType = groupType;
    }

    public void copyFromForm(FormField.List listFields) {
        for (FormField f : listFields) {
            FieldToFill fieldToFill = new FieldToFill();
            fieldToFill.setValue(f.getValue());
            fieldToFill.setFieldType(f.getFieldType());
            fieldToFill.setGroupType(f.getGroupType());
            fieldToFill.setEditableAfterSaveOrder(f.isEditableAfterSaveOrder());
            // An equal existing field only gets its value refreshed; its other properties stay as
            // first copied.
            if (fields.contains(fieldToFill))
                fields.get(fields.indexOf(fieldToFill)).setValue(f.getValue());
            else
                fields.add(fieldToFill);
        }
    }

    public boolean isInvoice() {
        return groupType == GroupType.INVOICE_COMPANY || groupType == GroupType.INVOICE_PERSON;
    }

    /**
     * remove all fields
     */
    public void clear() {
        fields.clear();
        this.groupType = GroupType.NONE;
    }

    /**
     * Checks only required fields whose group matches groupType, trimming each value in place and
     * setting its error flag on failure. Flags are never cleared here, so a field flagged earlier
     * still fails. Returns false if any matching required field is flagged.
     */
    public static boolean validateRequired(FormField.List listFields, GroupType groupType) {
        for (FormField f : listFields) {


            boolean required = f.isRequired();

            if ((required)) {

                if (f.getGroupType() == groupType) {
                    f.setValue(f.getValue().trim());
                    // A minimum of 0 means the value must simply be non-empty; with a minimum of
                    // 3, "ab" is flagged.
                    if ((f.getSignsCount_Min() == 0) && (f.getValue().length() == 0)) {
                        f.setError(true);
                    }
                    if (f.getSignsCount_Min() > 0 && f.getValue().length() < f.getSignsCount_Min())
                        f.setError(true);
                    // The disallowed characters become a regex class, e.g. "<>" yields [<>], and
                    // any occurrence flags the field.
                    if (f.getRules_SignsNotAllowed() != null)
                        if (Pattern.compile("[" + f.getRules_SignsNotAllowed() + "]").matcher(f.getValue()).find())
                            f.setError(true);
                    if (f.getFieldType() == FieldType.NIP) {
                        if (!isValidNip(f.getValue())) f.setError(true);
                    }

                    if (f.getFieldType() == FieldType.ZIPCODE) {
                        // Five characters get a dash after the second, so "12345" becomes "12-345"
                        // and then matches; other lengths must already contain the dash.
                        if (f.getValue().length() == 5){
                            f.setValue(f.getValue().substring(0,2)+"-"+f.getValue().substring(2,5));
                        }
                        if (!Pattern.compile("[0-9]{2}-[0-9]{3}").matcher(f.getValue()).matches()) {
                            f.setError(true);
                        }
                    }
                }
            }
        }
        for (FormField f : listFields) {
            if (f.isError() && f.getGroupType() == groupType) if (f.isRequired()) return false;
        }
        return true;
    }

    /**
     * Requires exactly ten ASCII digits. The first nine are multiplied by the weights, and the sum
     * modulo 11 must equal the tenth. Example: "1000000006" gives 1*6 = 6 and 6 % 11 = 6, so it is
     * valid. A remainder of 10 can never match a digit, so such input always fails.
     */
    public static boolean isValidNip(String nip) {
        int len = nip.length();
        if (len != 10) return false;
        if (!nip.matches("[0-9]+")) return false;
        int[] weights = {6, 5, 7, 2, 3, 4, 5, 6, 7};
        int c = Integer.valueOf(nip.substring(len - 1));
        int sum = 0;
        for (int i = 0; i < (len - 1); i++) {
            int digit = Integer.valueOf(String.valueOf(nip.charAt(i)));
            sum += digit * weights[i];
        }
        int rest = sum % 11;
        if (rest == c) return true;
        return false;
    }

    /**
     * used for format address to output
     */
    public static String formatAddress(FieldToFill.List fields) {
        // Fields other than the five address parts go first, one per line, in input order; the
        // address parts are joined after them and the whole result is trimmed.
        StringBuilder address = new StringBuilder("");
        ArrayList<String> arrayList = new ArrayList<String>();
        for (FieldToFill field : fields) {
            if (!field.getValue().isEmpty()) {
                if (field.getFieldType() == FieldType.ZIPCODE) addAddressPart(0, arrayList, "" + field.getValue());
                else if (field.getFieldType() == FieldType.CITY) addAddressPart(1, arrayList, " " + field.getValue());
                else if (field.getFieldType() == FieldType.STREET) addAddressPart(2, arrayList, ", " + field.getValue());
                else if (field.getFieldType() == FieldType.HOUSENUM) addAddressPart(3, arrayList, " " + field.getValue());
                else if (field.getFieldType() == FieldType.LOCAL) addAddressPart(4, arrayList, " m." + field.getValue());
                else address.append(field.getValue()).append("\n");
            }
        }
        StringBuilder addressCityStreet = new StringBuilder();
        for (String i : arrayList) {
            addressCityStreet.append(i);
        }
        address.append(addressCityStreet);
        return address.toString().trim();
    }

    /**
     * Inserts value at its slot, or appends it when the list is still shorter than that slot.
     * Example: CITY arrives first and is appended as [" City"]; ZIPCODE then goes in at index 0,
     * giving "00-001 City".
     */
    protected static void addAddressPart(int position, ArrayList<String> addressCityStreet, String value) {
        if (!org.apache.commons.lang3.StringUtils.isBlank(value.trim())) {
            if(addressCityStreet.size()<position){
                addressCityStreet.add(value);
            }else {
                addressCityStreet.add(position, value);
            }
        }
    }

    public String getContactAddress() {

        FieldToFill.List send = new FieldToFill.List();

        for (FieldToFill f : fields) {
            // The contact address takes the ONLYMOBILE, SEND and REPLYING_ONLYMOBILE groups
            // regardless of the current group type.
            if (f.getGroupType() == GroupType.ONLYMOBILE || f.getGroupType() == GroupType.SEND || f.getGroupType() == GroupType.REPLYING_ONLYMOBILE)
                send.add(f);
        }

        String address = OrderForm.formatAddress(send);
        return address;
    }

    public String getCurrentGroupAddress(){
        FieldToFill.List address = new FieldToFill.List();

        for (FieldToFill f : fields) {
            // Uses the getter, so a null group type compares as NONE.
            if (f.getGroupType() == this.getGroupType())
               if(!f.getValue().isEmpty()) address.add(f);
        }

        String addressStr = OrderForm.formatAddress(address);
        return addressStr;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
