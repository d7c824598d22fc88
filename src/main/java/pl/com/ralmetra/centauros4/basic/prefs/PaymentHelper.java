/*
 * Holds the chosen payment method in fields mirrored to SharedPreferences: type id, bank id, price
 * text, payment and bank names, and a price. Every setter writes all fields back through
 * saveSettings, which uses commit() and so blocks until the write finishes. -1 marks an unset id
 * and null an unset text. toOrderPayment copies the type, bank and price text into an
 * OrderPayment.
 */
package pl.com.ralmetra.centauros4.basic.prefs;

import android.content.SharedPreferences;

import pl.com.ralmetra.centauros4.basic.host.Saveable;
import pl.com.ralmetra.centauros4.checkout.model.OrderPayment;

public class PaymentHelper implements Saveable {

    SharedPreferences preferences;

    int typeId;
    int bankId;
    String priceStr;
    String paymentName;
    String bankName;
    double paymentPrice;

    public PaymentHelper(SharedPreferences preferences) {
        this.preferences = preferences;
        typeId = preferences.getInt("typeId", -1);
        bankId = preferences.getInt("bankId", -1);
        priceStr = preferences.getString("priceStr", null);
        paymentName = preferences.getString("paymentName", null);
        bankName = preferences.getString("bankName", null);
        // The price is a double in memory but goes through getFloat and putFloat, so only float
        // precision survives a restart.
        paymentPrice = preferences.getFloat("paymentPrice", 0);
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
        saveSettings();
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
        saveSettings();
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
        saveSettings();
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
        saveSettings();
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
        saveSettings();
    }

    public double getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(double paymentPrice) {
        this.paymentPrice = paymentPrice;
        saveSettings();
    }

    /**
     * Restores the same defaults the constructor uses for missing keys, then persists them.
     */
    public void reset() {
        typeId = -1;
        bankId = -1;
        priceStr = null;
        paymentName = null;
        bankName = null;
        paymentPrice = 0;

        saveSettings();
    }

    /**
     * With paymentName "Card" and no bank, this gives "Card"; with bankName "X", it gives "Card:
     * X". A null paymentName is appended as the text "null".
     */
    public String getDisplayName() {
        StringBuilder result = new StringBuilder();
        result.append(paymentName);
        if (bankName != null) {
            result.append(": ").append(bankName);
        }
        return result.toString();
    }

    /**
     * paymentName, bankName and paymentPrice are not carried into the order payment.
     */
    public OrderPayment toOrderPayment() {
        OrderPayment result = new OrderPayment();
        result.setBankId(bankId);
        result.setPriceStr(priceStr);
        result.setTypeId(typeId);
        return result;
    }

    @Override
    public void saveSettings() {
        preferences.edit()
                .putInt("typeId", typeId)
                .putInt("bankId", bankId)
                .putString("priceStr", priceStr)
                .putString("paymentName", paymentName)
                .putString("bankName", bankName)
                .putFloat("paymentPrice", (float) paymentPrice)
                .commit();
    }
}
