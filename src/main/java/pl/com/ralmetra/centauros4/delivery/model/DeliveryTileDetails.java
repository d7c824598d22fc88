/*
 * Extra details for one delivery type: regulations text, comment length limit and payment options.
 * DeliveryListFragment2.onDetail passes the value from ServerResponse to the details dialog.
 */
package pl.com.ralmetra.centauros4.delivery.model;

import java.util.List;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class DeliveryTileDetails {

    int typeId;

    String commentRegulations;

    int commentMaxLength;

    List<Payment> payments;

    public int getTypeId() {
        return typeId;
    }

    public String getCommentRegulations() {
        return commentRegulations;
    }

    public int getCommentMaxLength() {
        return commentMaxLength;
    }

    public List<Payment> getPayments() {
        return payments;
    }

    public static class ServerResponse extends BaseServerResponse<DeliveryTileDetails> {

    }
}
