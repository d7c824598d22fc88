package pl.com.ralmetra.centauros4.basic.api;

import pl.com.ralmetra.centauros4.shipping.model.FieldToFill;
import pl.com.ralmetra.centauros4.shipping.model.FormField;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit mapping for shipping and profile form definitions. "DELIVERY" is a fixed path segment;
 * only the type id varies. The three profile calls share one response type and differ only in the
 * path.
 */
public interface ShippingFormService {

    /**
     * Get list of name of data needed for shipping.
     * @return list of {@link FieldToFill} wrapped to {@link FieldToFill.ListServerResponse}
     */
    @GET("user/profile/shippingdata")
    Call<FieldToFill.ListServerResponse> getShippingDataFields();

    /**
     * Get list of fields definitions for a specified delivery type.
     * @param shippingType shipping type
     * @return list of {@link FormField} wrapped to {@link FormField.ListServerResponse}
     */
    @GET("shipping/DELIVERY/{typeId}/form")
    Call<FormField.ListServerResponse> getDeliveryForm(@Path("typeId") int shippingType);

    /**
     * Get list of name of data needed to generate an invoice.
     * @return list of {@link FieldToFill} wrapped to {@link FieldToFill.ListServerResponse}
     */
    @GET("user/profile/invoicedata")
    Call<FieldToFill.ListServerResponse> getInvoiceDataFields();

    /**
     * Get list of name of data needed to contact client.
     * @return list of {@link FieldToFill} wrapped to {@link FieldToFill.ListServerResponse}
     */
    @GET("user/profile/contactdata")
    Call<FieldToFill.ListServerResponse> getContactDataFields();

}
