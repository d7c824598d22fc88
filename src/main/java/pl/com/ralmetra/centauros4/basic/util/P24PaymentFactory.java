package pl.com.ralmetra.centauros4.basic.util;

import pl.com.ralmetra.centauros4.basic.BuildInfo;
import pl.com.ralmetra.centauros4.order.model.P24Data;
import pl.allelin.p24lib.a_2;
import pl.allelin.p24lib.b_2;
import pl.allelin.p24lib.c_2;

public class P24PaymentFactory {


    /**
     * The constructor always overwrites this default.
     */
    private boolean sandbox = BuildInfo.testMode;
    private a_2 client;

    public P24PaymentFactory(boolean useSandbox) {
        this.sandbox = useSandbox;

    }


    public c_2 createTransaction(P24Data p24Data) {

        c_2 td = new c_2();
        td.j(p24Data.getP24SessionId());
        // The amount must be an integer string, or parseInt throws NumberFormatException.
        td.a(Integer.parseInt(p24Data.getP24Amount()));
        td.a(p24Data.getP24Currency());
        td.c(p24Data.getP24Address());
        td.b(p24Data.getP24Client());
        td.f(p24Data.getP24Country());
        td.g(p24Data.getP24Email());
        td.d(p24Data.getP24Zip());
        td.e(p24Data.getP24City());
        td.h(p24Data.getP24Description());
        td.k(p24Data.getP24Method());
        td.i(p24Data.getP24Language());
        td.l(p24Data.getP24UrlStatus());

        return td;
    }

    /**
     * Sandbox uses fixed settings, while production parses the merchant id from p24Data. Each call
     * replaces the stored client.
     */
    public a_2 createClient(P24Data p24Data) {
        b_2 config = new b_2();

        if (sandbox) {
            config.b(true);
            config.a(26704);
            config.b("SANDBOX_CRC_KEY");
        } else { //Production
            config.a(Integer.parseInt(p24Data.getP24MerchantId()));
            config.b("PRODUCTION_CRC_KEY");
            config.a(true);
            config.b(3000);
        }

        client = new a_2(config);

        return client;
    }

}
