package pl.com.ralmetra.centauros4.checkout;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import pl.com.ralmetra.centauros4.basic.prefs.OrderForm;
import pl.com.ralmetra.centauros4.shipping.enums.GroupType;
import pl.com.ralmetra.centauros4.shipping.model.FormField;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The checks of the checkout's address and invoice forms: required fields, NIP checksum, postal code NN-NNN. */
public class CheckoutFormTest {

    /** A company invoice form as the server sends it: name, NIP, postal code, and an optional note. */
    static FormField.List form(String name, String nip, String zip) {
        String json = "[{'GroupType':'2','FieldType':'1','IsRequired':true,'SignsCount_Min':2,'Rules_SignsNotAllowed':'[<>]','Value':'" + name + "'},"
                + "{'GroupType':'2','FieldType':'9','IsRequired':true,'SignsCount_Min':10,'Rules_SignsNotAllowed':'[^0-9]','Value':'" + nip + "'},"
                + "{'GroupType':'2','FieldType':'5','IsRequired':true,'SignsCount_Min':5,'Value':'" + zip + "'},"
                + "{'GroupType':'2','FieldType':'4','IsRequired':false,'Value':''}]";
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create().fromJson(json, FormField.List.class);
    }

    @Test
    public void companyInvoice() {
        FormField.List ok = form(" Drogeria Jan ", "1234563218", "90001");
        assertTrue(OrderForm.validateRequired(ok, GroupType.INVOICE_COMPANY));
        assertEquals("Drogeria Jan", ok.get(0).getValue());
        assertEquals("90-001", ok.get(2).getValue());
        // other groups' checks do not look at this group's fields
        assertTrue(OrderForm.validateRequired(form("", "", ""), GroupType.SEND));

        assertFalse(OrderForm.validateRequired(form("", "1234563218", "90-001"), GroupType.INVOICE_COMPANY));
        assertFalse(OrderForm.validateRequired(form("A<b>", "1234563218", "90-001"), GroupType.INVOICE_COMPANY));
        assertFalse(OrderForm.validateRequired(form("Drogeria", "1234563217", "90-001"), GroupType.INVOICE_COMPANY));
        assertFalse(OrderForm.validateRequired(form("Drogeria", "1234563218", "900-01"), GroupType.INVOICE_COMPANY));
        // a letter in the NIP is an error, not a crash; more digits around NN-NNN are an error too
        assertFalse(OrderForm.validateRequired(form("Drogeria", "12345A3218", "90-001"), GroupType.INVOICE_COMPANY));
        assertFalse(OrderForm.validateRequired(form("Drogeria", "1234563218", "90-0011"), GroupType.INVOICE_COMPANY));
    }

    @Test
    public void nipChecksum() {
        assertTrue(OrderForm.isValidNip("1234563218"));
        assertTrue(OrderForm.isValidNip("5260250274"));
        assertFalse(OrderForm.isValidNip("1234563217"));
        assertFalse(OrderForm.isValidNip("123456321"));
        // a checksum of 10 matches no digit
        assertFalse(OrderForm.isValidNip("0200000000"));
    }
}
