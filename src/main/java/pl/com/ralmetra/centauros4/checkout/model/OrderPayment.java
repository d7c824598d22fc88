/*
 * Serializable bean holding the chosen payment's type id, bank id and price text, read and written
 * only through plain getters and setters.
 */
package pl.com.ralmetra.centauros4.checkout.model;

import java.io.Serializable;

/**
 * Klasa zawiera informacje dotyczące aktualnie wybranych opcji płatności
 */
public class OrderPayment implements Serializable {
    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    /**
     * Both ids are 0 and priceStr is null until their setters are called.
     */
    int typeId;
    int bankId;
    String priceStr;
}
