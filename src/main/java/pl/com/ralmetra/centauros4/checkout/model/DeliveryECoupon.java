/*
 * A serializable holder of a coupon's used flag, number, segment id and promotion ids, with no
 * accessors.
 */
package pl.com.ralmetra.centauros4.checkout.model;

import java.util.List;

public class DeliveryECoupon implements java.io.Serializable {
    boolean isUsed;
    String number;
    int SegmentId;
    List<String> promotionsIds;
    String promotionsIdsAll;
}
