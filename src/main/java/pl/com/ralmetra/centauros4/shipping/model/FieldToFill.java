/*
 * Holds one filled form entry as a group type, a field type, a string value and an
 * editable-after-save flag, and can be serialized. Equality and hashing look only at the group and
 * field types. So two entries with different values count as equal, and a set or map keeps at most
 * one entry per type pair. The nested subclasses fix BaseServerResponse's type argument to a
 * single entry or to a list of entries.
 */
package pl.com.ralmetra.centauros4.shipping.model;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.shipping.enums.FieldType;
import pl.com.ralmetra.centauros4.shipping.enums.GroupType;

public class FieldToFill implements Serializable {

    GroupType groupType;
    FieldType fieldType;
    String value;
    /**
     * Starts as false and is not set by the three-argument constructor, so it needs
     * setEditableAfterSaveOrder to become true.
     */
    boolean isEditableAfterSaveOrder;


    public FieldToFill(GroupType groupType, FieldType fieldType, String value) {
        this.groupType = groupType;
        this.fieldType = fieldType;
        this.value = value;
    }
    /**
     * Leaves both types and the value null and the flag false.
     */
    public FieldToFill() {

    }
    public GroupType getGroupType() {
        return groupType;
    }

    public void setGroupType(GroupType groupType) {
        this.groupType = groupType;
    }

    public FieldType getFieldType() {
        return fieldType;
    }

    public void setFieldType(FieldType fieldType) {
        this.fieldType = fieldType;
    }


    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isEditableAfterSaveOrder() {
        return isEditableAfterSaveOrder;
    }

    public void setEditableAfterSaveOrder(boolean editableAfterSaveOrder) {
        isEditableAfterSaveOrder = editableAfterSaveOrder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FieldToFill that = (FieldToFill) o;

        // Enums are compared by identity; value and the editable flag play no part, so an entry
        // whose value was edited still equals the original.
        if (groupType != that.groupType) return false;
        return fieldType == that.fieldType;

    }

    @Override
    public int hashCode() {
        // A null type adds 0, so two entries with both types null are equal and hash alike.
        int result = groupType != null ? groupType.hashCode() : 0;
        result = 31 * result + (fieldType != null ? fieldType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FieldToFill{" +
                "groupType=" + groupType +
                ", fieldType=" + fieldType +
                ", value='" + value + '\'' +
                ", isEditableAfterSaveOrder=" + isEditableAfterSaveOrder +
                '}';
    }

    public static class ServerResponse extends BaseServerResponse<FieldToFill> {}
    /**
     * List here is the nested FieldToFill.List below, because java.util.List is not imported in
     * this file.
     */
    public static class ListServerResponse extends BaseServerResponse<List> {}
    public static class List extends ArrayList<FieldToFill> {}
}
