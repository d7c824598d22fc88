/*
 * Builds the transaction data and client configuration for the p24lib payment library from a
 * P24Data object. createTransaction copies the order fields into TransactionData. createClient
 * picks sandbox or production settings according to the flag given to the constructor.
 */
package pl.com.ralmetra.centauros4.basic.util;

import pl.com.ralmetra.centauros4.basic.BuildInfo;
import pl.com.ralmetra.centauros4.order.model.P24Data;
import pl.allelin.p24lib.PaymentClient;
import pl.allelin.p24lib.PaymentConfig;
import pl.allelin.p24lib.TransactionData;

public class P24PaymentFactory {


    /**
     * The constructor always overwrites this initial value, so the useSandbox argument decides the
     * mode.
     */
    private boolean sandbox = BuildInfo.testMode;
    private PaymentClient client;

    public P24PaymentFactory(boolean useSandbox) {
        this.sandbox = useSandbox;

    }


    public TransactionData createTransaction(P24Data p24Data) {

        TransactionData td = new TransactionData();
        td.setSessionId(p24Data.getP24SessionId());
        // The amount must be an integer string; otherwise parseInt throws NumberFormatException.
        td.setAmount(Integer.parseInt(p24Data.getP24Amount()));
        td.setCurrency(p24Data.getP24Currency());
        td.setAddress(p24Data.getP24Address());
        td.setClientName(p24Data.getP24Client());
        td.setCountry(p24Data.getP24Country());
        td.setEmail(p24Data.getP24Email());
        td.setZip(p24Data.getP24Zip());
        td.setCity(p24Data.getP24City());
        td.setDescription(p24Data.getP24Description());
        td.setPaymentMethod(p24Data.getP24Method());
        td.setLanguage(p24Data.getP24Language());
        td.setUrlStatus(p24Data.getP24UrlStatus());

        return td;
    }

    public PaymentClient createClient(P24Data p24Data) {
        PaymentConfig config = new PaymentConfig();

        // Sandbox uses a fixed merchant id. Production parses the merchant id from the data as an
        // integer, enables the SMS reader and sets the mode.
        if (sandbox) {
            config.setSandbox(true);
            config.setMerchantId(26704);
            config.setCrcKey("SANDBOX_CRC_KEY");
        } else { //Production
            config.setMerchantId(Integer.parseInt(p24Data.getP24MerchantId()));
            config.setCrcKey("PRODUCTION_CRC_KEY");
            config.setSmsReaderEnabled(true);
            config.setMode(3000);
        }

        // The new client is kept in the field as well as returned, and each call replaces it.
        client = new PaymentClient(config);

        return client;
    }

}
