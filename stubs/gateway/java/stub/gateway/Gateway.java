/*
 * Stand-in for the Przelewy24 payment gateway, a billing service that is not rebuilt: the pages it
 * serves the payment screen's web view (its payment page, then its end page with the result form).
 * It answers unpaid: its end page carries no data signed by the gateway. Only a test may make it
 * answer paid, by giving it a key to sign with.
 */
package stub.gateway;

import java.io.ByteArrayOutputStream;
import java.security.PrivateKey;
import java.util.Base64;

import javax.crypto.Cipher;

public class Gateway {

    /** Where its end page lies under the gateway's base address. */
    public static final String END_PAGE = "index.php?platnosc=koniec";

    private final PrivateKey key;

    /** The gateway: it answers unpaid. */
    public Gateway() {
        this(null);
    }

    /** The gateway signing its result with the key: it answers paid. */
    public Gateway(PrivateKey key) {
        this.key = key;
    }

    /** The end page for the transaction: its result form, paid and signed only with a key. */
    public String endPage(String sessionId, int amount, String currency) throws Exception {
        String status = key == null ? "0" : "200";
        String order = String.valueOf(Math.abs(sessionId.hashCode()));
        String data = "session_id=" + sessionId + "&order_id=" + order + "&amount=" + amount
                + "&currency=" + currency + "&status=" + status;
        return "<body><form id=\"flang\">"
                + input("m_action", "verify") + input("m_data", key == null ? "" : sign(data, key))
                + input("p24_session_id", sessionId) + input("p24_order_id", order)
                + input("p24_order_id_full", order) + input("p24_kwota", String.valueOf(amount))
                + input("p24_waluta", currency) + input("p24_status", status) + "</form></body>";
    }

    private static String input(String name, String value) {
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + value + "\">";
    }

    /** The gateway's signature: RSA blocks made with its private key, in Base64. */
    public static String sign(String data, PrivateKey key) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] plain = data.getBytes("UTF-8");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < plain.length; i += 100) out.write(cipher.doFinal(plain, i, Math.min(100, plain.length - i)));
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
