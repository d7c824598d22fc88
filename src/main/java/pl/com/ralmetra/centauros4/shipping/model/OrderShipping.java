/*
 * Serializable order payload: a list of filled form entries plus an invoice type id. Until they
 * are set, the list is null and the id is 0.
 */
package pl.com.ralmetra.centauros4.shipping.model;

import java.io.Serializable;
import java.util.List;

public class OrderShipping implements Serializable{

    List<FieldToFill> form;
    int invoiceTypeId;

    public List<FieldToFill> getForm() {
        return form;
    }

    public void setForm(List<FieldToFill> form) {
        this.form = form;
    }

    public int getInvoiceTypeId() {
        return invoiceTypeId;
    }

    public void setInvoiceTypeId(int invoiceTypeId) {
        this.invoiceTypeId = invoiceTypeId;
    }
}
