/*
 * Serializable holder of merchant and SDK settings: a validated merchant id and CRC key, a sandbox
 * switch, feature flags and a mode bit mask. Request URLs are built from the sandbox switch. All
 * instances share one public key, parsed once when the class loads, which BankPageVerifyTask uses
 * to decrypt page data.
 */
package pl.allelin.p24lib;

import java.io.Serializable;
import java.security.PublicKey;

import pl.allelin.p24lib.transfer.TransferUtils;
import pl.allelin.p24lib.strings.Strings;
import pl.allelin.p24lib.util.Logger;
import pl.allelin.p24lib.validation.MerchantValidator;

public class PaymentConfig implements Serializable {
    /**
     * Bit values for methodFlags and mode, which combine with |; for example, FLAG_FIRST |
     * FLAG_THIRD is 17.
     */
    public static int FLAG_FOURTH = 64;
    public static int FLAG_NONE = 0;
    public static int FLAG_FIRST = 1;
    public static int FLAG_SECOND = 2;
    public static int FLAG_THIRD = 16;
    /**
     * Static, so it is not serialized with an instance; it stays null if parsing fails.
     */
    private static PublicKey publicKey = null;
    private boolean smsReaderEnabled;
    private boolean bankTransferAllowed;
    private String crcKey;
    private boolean credentialsStoreEnabled;
    private boolean bankScriptsEnabled;
    private boolean credentialsDefault;
    private boolean verificationDisabled;
    private boolean sandbox;
    private int merchantId = 0;

    private String apiVersion = "3.2";
    private String appName = Strings.APP_NAME;
    private int timeout = 99;

    /**
     * Defaults to 3, with bits 1 and 2 set.
     */
    private int methodFlags = FLAG_FIRST | FLAG_SECOND;
    private int mode = FLAG_NONE;

    static {
        // A parse failure is only logged, and getPublicKey then returns null for every instance.
        try {
            publicKey = TransferUtils.parsePublicKey("-----BEGIN PUBLIC KEY-----MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDRHojev9Rf0Lyb0T2NaoillwGruuH9UXdYVW739MqWx9JtRxyiXjhZnfzqhX/yo6OWR+1VADbwA/U2axXnhF5FS5m/v/eDqpBLjfcwMCdhV4Zl2NGRp3zn0N8kSCrEe79PHA68HSO2w9QL6d3+HX5KjvdrSDeYx8FAfkXMEzj1eQIDAQAB-----END PUBLIC KEY-----");
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * credentialsDefault and verificationDisabled are never assigned and stay false; merchantId
     * stays 0 until setMerchantId is called.
     */
    public PaymentConfig() {
        this.credentialsStoreEnabled = false;
        this.smsReaderEnabled = false;
        this.bankScriptsEnabled = true;
        this.bankTransferAllowed = false;
        this.sandbox = false;
    }

    public String getBaseUrl() {
        // The sandbox flag picks between the test host and the production host; both base URLs end
        // with a slash, so paths can be appended directly.
        return this.sandbox ? "https://sandbox.przelewy24.pl/" : "https://secure.przelewy24.pl/";
    }

    public String buildTrnRequestUrl(String token) {
        // A null or empty token yields the bare base URL. Otherwise, for example, token abc gives
        // the base URL followed by trnRequest/abc.
        if (token == null || token.equals("")) {
            return getBaseUrl();
        }
        return getBaseUrl() + "trnRequest/" + token;
    }

    public void setMerchantId(int id) {
        // The field is written only after validateMerchantId returns.
        MerchantValidator.validateMerchantId(id);
        this.merchantId = id;
    }

    public void setSmsReaderEnabled(boolean v) {
        this.smsReaderEnabled = v;
    }

    public String getTrnDirectUrl() {
        return getBaseUrl() + "trnDirect";
    }

    public void setMode(int m) {
        this.mode = m;
    }

    public void setCrcKey(String crcKey) {
        // The CRC key is stored only after validateCrc returns.
        MerchantValidator.validateCrc(crcKey);
        this.crcKey = crcKey;
    }

    public void setSandbox(boolean sandbox) {
        this.sandbox = sandbox;
    }

    public int getMerchantId() {
        return this.merchantId;
    }

    public String getCrcKey() {
        return this.crcKey;
    }

    public PublicKey getPublicKey() {
        // Returns the shared static key, which is the same for every instance.
        return publicKey;
    }

    public boolean isCredentialsStoreEnabled() {
        return this.credentialsStoreEnabled;
    }

    public boolean isSmsReaderEnabled() {
        return this.smsReaderEnabled;
    }

    public boolean isBankScriptsEnabled() {
        return this.bankScriptsEnabled;
    }

    public boolean isCredentialsDefault() {
        return this.credentialsDefault;
    }

    public boolean isVerificationDisabled() {
        return this.verificationDisabled;
    }

    public int getMode() {
        return this.mode;
    }

    public String getApiVersion() {
        return this.apiVersion;
    }

    public String getAppName() {
        return this.appName;
    }

    public boolean isBankTransferAllowed() {
        return this.bankTransferAllowed;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public boolean isSandbox() {
        return this.sandbox;
    }

    public int getMethodFlags() {
        return this.methodFlags;
    }
}
