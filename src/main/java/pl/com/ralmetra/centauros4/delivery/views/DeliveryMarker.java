package pl.com.ralmetra.centauros4.delivery.views;

/**
 * Declares no methods; implementing it adds no behaviour.
 */
public interface DeliveryMarker {
}
