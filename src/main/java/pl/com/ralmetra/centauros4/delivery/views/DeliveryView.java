/*
 * Operations a delivery screen provides: showing and hiding progress, the chosen delivery type, a
 * shop or its details, a zip-code check result together with a courier hour and the code, and a
 * generic error.
 */
package pl.com.ralmetra.centauros4.delivery.views;

import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.delivery.enums.DeliveryType;
import pl.com.ralmetra.centauros4.delivery.model.RalmetraKurierHour;
import pl.com.ralmetra.centauros4.delivery.model.Shop;
import pl.com.ralmetra.centauros4.delivery.model.ZipCodeCheckedResult;

public interface DeliveryView extends BasicView {

    void showProgress();

    void hideProgress();

    void showDeliveryType(DeliveryType type);

    void showShop(Shop shop);

    void showZipCodeResult(ZipCodeCheckedResult dcpCodeResult, RalmetraKurierHour hour, String zipCode);

    void showShopDetails(Shop shop);

    void showError();
}
