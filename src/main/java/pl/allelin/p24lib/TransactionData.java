/*
 * Serializable bag of transaction details for a payment request. The setters for amount, session
 * id, description, email, country, currency and status URL pass each value to PaymentValidator
 * before storing it; the other setters store values as given. JsBridge clears the return URL
 * through setUrlReturn when the payment forms list is shown.
 */
package pl.allelin.p24lib;

import android.text.TextUtils;

import java.io.Serializable;

import pl.allelin.p24lib.validation.PaymentValidator;

public class TransactionData implements Serializable {
    private int amount;
    private String address;
    /**
     * channel and phone have no setters here, so their getters return null unless the values
     * arrive some other way, such as deserialization.
     */
    private String channel;
    private String city;
    private String clientName;
    private String country;
    private String currency;
    private String description;
    private String email;
    /**
     * Defaults to pl until setLanguage replaces it; the other fields start as null, and amount
     * starts at 0.
     */
    private String language = "pl";
    private String paymentMethod;
    private String phone;
    private String sessionId;
    private String urlReturn;
    private String urlStatus;
    private String zip;

    public int getAmount() {
        return this.amount;
    }

    public void setAmount(int num) {
        // The field is written only after validateAmount returns.
        PaymentValidator.validateAmount(num);
        this.amount = num;
    }

    public void setSessionId(String sessionId) {
        // The session id is stored only after validateSessionId returns.
        PaymentValidator.validateSessionId(sessionId);
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setDescription(String description) {
        PaymentValidator.validateDescription(description);
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public void setEmail(String email) {
        PaymentValidator.validateEmail(email);
        this.email = email;
    }

    public String getEmail() {
        return this.email;
    }

    public void setClientName(String name) {
        this.clientName = name;
    }

    public String getClientName() {
        return this.clientName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return this.address;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getZip() {
        return this.zip;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return this.city;
    }

    public void setCountry(String country) {
        // Country is stored only after validateCountry returns.
        PaymentValidator.validateCountry(country);
        this.country = country;
    }

    public String getCountry() {
        return this.country;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setCurrency(String currency) {
        PaymentValidator.validateCurrency(currency);
        this.currency = currency;
    }

    public String getLanguage() {
        return this.language;
    }

    /**
     * Not validated, unlike setUrlStatus; it accepts null, which JsBridge uses to clear the value.
     */
    public void setUrlReturn(String urlReturn) {
        this.urlReturn = urlReturn;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setPaymentMethod(String type) {
        this.paymentMethod = type;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getUrlReturn() {
        return this.urlReturn;
    }

    public void setUrlStatus(String urlStatus) {
        // The status URL is stored only after validateStatusUrl returns.
        PaymentValidator.validateStatusUrl(urlStatus);
        this.urlStatus = urlStatus;
    }

    public String getUrlStatus() {
        return this.urlStatus;
    }

    public boolean hasUrlStatus() {
        // Both null and empty count as having no status URL.
        return !TextUtils.isEmpty(this.urlStatus);
    }

    public String getPaymentMethod() {
        return this.paymentMethod;
    }
}
