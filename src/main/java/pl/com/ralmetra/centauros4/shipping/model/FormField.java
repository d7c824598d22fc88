/*
 * Describes one form field: names, tooltips, group and field types, required and editable flags,
 * length limits, character rules and an example, plus a mutable value and error flag. Only value
 * and error have setters in this class; every other field is read-only here. Equality and hashing
 * use just the group and field types, so fields differing only in value or error are equal.
 * prepareSignAllowd derives and caches a string of permitted characters from the not-allowed rule.
 * getValue never returns null: a null value is replaced by an empty string.
 */
package pl.com.ralmetra.centauros4.shipping.model;

import java.util.ArrayList;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.shipping.enums.FieldType;
import pl.com.ralmetra.centauros4.shipping.enums.GroupType;

public class FormField   {

    String groupName;
    String documentName;
    String displayName;
    String toolTip_Full;
    String toolTip_Short;
    GroupType groupType;
    FieldType fieldType;
    boolean isRequired;
    boolean isEditableAfterSaveOrder;
    String value;
    /**
     * Set through setError.
     */
    boolean error;


    int signsCount_Min;
    int signsCount_Max;
    int singsCountAfterCutting;
    String rules_SignsAllowed;
    String rules_SignsNotAllowed;
    String rules_PhraseNotAllowed;
    String rules_SignsToRemove;
    /**
     * Cache for prepareSignAllowd; null means it has not been computed yet.
     */
    String signAllowd;
    String example;


    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getToolTip_Full() {
        return toolTip_Full;
    }

    public String getToolTip_Short() {
        return toolTip_Short;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public int getSignsCount_Min() {
        return signsCount_Min;
    }

    public int getSignsCount_Max() {
        return signsCount_Max;
    }

    public int getSingsCountAfterCutting() {
        return singsCountAfterCutting;
    }

    public String getRules_SignsAllowed() {
        return rules_SignsAllowed;
    }

    public String getRules_SignsNotAllowed() {
        return rules_SignsNotAllowed;
    }

    /**
     * Builds the result once and returns the cached string after that, so a later change to the
     * rule would not show. It needs rules_SignsNotAllowed to be set before the first call.
     * Example: with a rule of "<>", the result holds every character from 25 to 799 except '<' and
     * '>'.
     */
    public String prepareSignAllowd() {
        if (signAllowd != null){return signAllowd;}
        StringBuilder stringBuilder = new StringBuilder();
        // Covers chars 25 through 799, so the result has at most 775 characters, in ascending
        // order.
        for (char c = 25; c< 800; c++){
            if (!getRules_SignsNotAllowed().contains(String.valueOf((c)))) stringBuilder.append(c);
        }
        signAllowd = stringBuilder.toString();
        return signAllowd;
    }

    public String getRules_PhraseNotAllowed() {
        return rules_PhraseNotAllowed;
    }

    public String getRules_SignsToRemove() {
        return rules_SignsToRemove;
    }

    public String getExample() {
        return example;
    }


    public GroupType getGroupType() {
        return groupType;
    }

    public FieldType getFieldType() {
        return fieldType;
    }

    public String getValue() {
        // Stores the empty string back into value, so after this call the field itself is no
        // longer null until setValue(null) is called.
        if (value == null){value = "";}
        return value;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FormField formField = (FormField) o;

        // Only the two enum types decide equality, matching hashCode below.
        if (groupType != formField.groupType) return false;
        return fieldType == formField.fieldType;

    }

    @Override
    public int hashCode() {
        int result = groupType != null ? groupType.hashCode() : 0;
        result = 31 * result + (fieldType != null ? fieldType.hashCode() : 0);
        return result;
    }

    public boolean isEditableAfterSaveOrder() {
        return isEditableAfterSaveOrder;
    }

    public static class ServerResponse extends BaseServerResponse<FormField> {}
    public static class ListServerResponse extends BaseServerResponse<List> {}
    public static class List extends ArrayList<FormField> {}
}
