/*
 * Checks the payment library under Robolectric: how status codes map, how the bank's result page
 * is verified, the options screen and reading the SMS password. Before each test, setUp swaps the
 * library's static public key for a newly generated RSA pair so the stub gateway can sign pages,
 * and tearDown puts the original key back. Every screen comes from transfer(), which builds
 * TransferActivity from the intent that PaymentClient itself creates. Each outcome is read back
 * through PaymentClient.parseResult on that activity's result intent. Reflection helpers read
 * BankPageVerifyTask's private maps, and find locates widgets by their visible text.
 */
package pl.allelin.p24lib;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

import pl.allelin.p24lib.bank.BankConfig;
import pl.allelin.p24lib.bank.BankListActivity;
import pl.allelin.p24lib.bank.DefaultBankSession;
import pl.allelin.p24lib.util.PreferenceStore;
import stub.gateway.Gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The payment library's rules: the result page and its status, the options screen, the SMS password. */
@RunWith(RobolectricTestRunner.class)
public class PaymentLibraryTest {

    KeyPair gateway;
    Field key;
    Object embedded;

    /** The gateway's key pair is a test's own: the library's embedded public key is swapped for it. */
    @Before
    public void setUp() throws Exception {
        // The pair is new in each test, so a signature made with its private key verifies only
        // against the public key swapped in on the next lines.
        gateway = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        key = PaymentConfig.class.getDeclaredField("publicKey");
        key.setAccessible(true);
        // publicKey is static, so get and set take null as the instance. The original value is
        // kept so that tearDown can restore it; otherwise later tests in the same JVM would still
        // verify against this test's key.
        embedded = key.get(null);
        key.set(null, gateway.getPublic());
    }

    @After
    public void tearDown() throws Exception {
        key.set(null, embedded);
    }

    @Test
    public void statusCodes() {
        // The test expects a known code to map to its constant and an unknown code such as 7777 to
        // fall back to UNKNOWN instead of failing.
        assertEquals(PaymentStatus.OK, PaymentStatus.fromCode(200));
        assertEquals("Transakcja oczekuje na potwierdzenie.", PaymentStatus.fromCode(104).message);
        assertEquals(PaymentStatus.UNKNOWN, PaymentStatus.fromCode(7777));
        // A null result intent still gives a response object, one that is not OK and that carries
        // the library's generic error message.
        PaymentResponse none = PaymentClient.parseResult(null);
        assertFalse(none.isOk());
        assertEquals("Nieznany b\u0142\u0105d", none.getMessage());
    }

    @Test
    public void resultPage() throws Exception {
        // the gateway's end page, its data signed in more than one RSA block
        String data = "session_id=abc-1&order_id=77&amount=4674&currency=PLN&status=200&description=" + new String(new char[150]).replace('\0', 'x');
        // The page holds the signed data in m_data and repeats the same values as plain p24_*
        // inputs. The description of 150 'x' characters makes the signed text longer than a single
        // RSA block.
        String page = "<form id=\"flang\"><input name=\"m_action\" value=\"verify\"><input name=\"m_data\" value=\""
                + Gateway.sign(data, gateway.getPrivate()) + "\"><input name=\"p24_session_id\" value=\"abc-1|2\">"
                + "<input name=\"p24_order_id\" value=\"77\"><input name=\"p24_order_id_full\" value=\"77\">"
                + "<input name=\"p24_kwota\" value=\"4674\"><input name=\"p24_waluta\" value=\"PLN\"><input name=\"p24_status\" value=\"200\"></form>";
        TransferActivity screen = transfer();
        BankPageVerifyTask task = new BankPageVerifyTask(screen, screen, screen.paymentConfig);
        // verifyResponse reports true only when it finds the form and the signature checks out.
        // The two maps it fills are then passed to onPaymentVerified the same way the task would
        // pass them.
        assertTrue(task.verifyResponse(page));
        screen.onPaymentVerified(field(task, "formFields"), field(task, "paymentData"));
        assertTrue(PaymentClient.parseResult(shadowOf(screen).getResultIntent()).isOk());

        // A page with no form fails verification at once, before any signature is checked.
        assertFalse(new BankPageVerifyTask(screen, screen, screen.paymentConfig).verifyResponse("<p>no form</p>"));

        // the plain form changed against the signed data, and a form with no signed data: not paid
        Map form = new HashMap(field(task, "formFields"));
        Map signed = new HashMap(field(task, "paymentData"));
        // With the plain form at 200 and the signed status at 0 the two disagree, and the test
        // expects UNKNOWN rather than either value.
        signed.put("status", "0");
        assertEquals(PaymentStatus.UNKNOWN, verified(form, signed));
        assertEquals(PaymentStatus.UNKNOWN, verified(form, new HashMap()));
        // When both maps carry 104 the test expects ERR104, so a status the two agree on is
        // returned even when it is not OK.
        signed.put("status", "104");
        form.put("status", "104");
        assertEquals(PaymentStatus.ERR104, verified(form, signed));
    }

    @Test
    public void optionsScreen() throws Exception {
        TransferActivity screen = transfer();
        WebView web = screen.mainWebView;
        // open clicks the button labelled with this text and builds the activity that click
        // started for a result.
        Activity options = open(screen, "Opcje");
        CheckBox sms = (CheckBox) find(options, "Automatycznie wklejaj kod z SMS");
        CheckBox styles = (CheckBox) find(options, "U\u017cywaj mobilnych styl\u00f3w stron bank\u00f3w");
        // Both boxes start checked. After each is clicked once, the store holds 3 and 1; the test
        // pins these numbers without saying what they mean.
        assertTrue(sms.isChecked() && styles.isChecked());
        sms.performClick();
        styles.performClick();
        assertEquals(3, PreferenceStore.getSmsAction(options));
        assertEquals(1, PreferenceStore.getMobileStyles(options));
        options.finish();
        // The options screen is expected to finish with result code 120.
        assertEquals(120, shadowOf(options).getResultCode());
        // Robolectric does not pass a result back to the caller on its own, so it is handed over
        // here. The WebView must reload exactly once after receiving it.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, 120, null);
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void smsPassword() throws Exception {
        WebView web = transfer().mainWebView;
        BankConfig bank = new BankConfig("mbank");
        // The bank's settings are parsed one key=value line at a time. The regex's group 1
        // captures the eight digits that follow "Haslo nr <n>: ".
        for (String line : new String[]{"bankFriendlyName=mBank", "bankSmsSender=mBank", "bankSmsRegex=Haslo nr \\d+: (\\d{8})", "bankSmsRegexGroup=1"}) {
            bank.parseLine(line);
        }
        DefaultBankSession session = new DefaultBankSession(RuntimeEnvironment.getApplication(), web, bank, new PaymentConfig());
        session.getEngine().parse("InnyBank", "Haslo nr 3: 12345678");
        session.getEngine().parse("mBank", "Przelew na kwote 46,74 zl");
        // The main looper is idled so that anything the engine posted to the main thread has run
        // before the WebView's URL is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // another sender's password and mBank's message without one set none
        assertFalse(String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("setSmsPassword"));
        // The pattern is found inside a longer message: here group 1 gives 87654321, which must
        // reach the page through P24_B.setSmsPassword.
        session.getEngine().parse("mBank", "Operacja nr 1. Haslo nr 3: 87654321");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("P24_B.setSmsPassword('87654321')"));

        // the option turned off on the options screen
        PreferenceStore.setSmsAction(RuntimeEnvironment.getApplication(), 0);
        session.getEngine().parse("mBank", "Haslo nr 4: 11112222");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(shadowOf(web).getLastLoadedUrl().contains("11112222"));
    }

    /** The payment screen as the app opens it, for a transaction of session "abc-1". */
    TransferActivity transfer() {
        // The merchant id, CRC key and SMS reader flag are set on the config that PaymentClient
        // puts into the intent. setup() then runs the activity through create, start and resume.
        PaymentConfig config = new PaymentConfig();
        config.setMerchantId(26704);
        config.setCrcKey("SANDBOX_CRC_KEY");
        config.setSmsReaderEnabled(true);
        TransactionData t = new TransactionData();
        t.setSessionId("abc-1");
        t.setAmount(4674);
        t.setCurrency("PLN");
        Intent intent = new PaymentClient(config).createPaymentIntent(RuntimeEnvironment.getApplication(), t);
        return Robolectric.buildActivity(TransferActivity.class, intent).setup().get();
    }

    PaymentStatus verified(Map form, Map signed) {
        // A fresh screen is used on every call, so one result intent cannot leak into the next
        // check.
        TransferActivity screen = transfer();
        screen.onPaymentVerified(form, signed);
        return PaymentClient.parseResult(shadowOf(screen).getResultIntent()).getResult();
    }

    /**
     * Reads one of BankPageVerifyTask's private Map fields by name through reflection. This throws
     * if the field does not exist.
     */
    static Map field(BankPageVerifyTask task, String name) throws Exception {
        Field f = BankPageVerifyTask.class.getDeclaredField(name);
        f.setAccessible(true);
        return (Map) f.get(task);
    }

    Activity open(Activity from, String button) throws Exception {
        find(from, button).performClick();
        // peek leaves the intent in the queue, so optionsScreen can still take it later with
        // getNextStartedActivityForResult.
        Intent next = shadowOf(from).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /**
     * Walks the view tree breadth-first from the decor view and returns the first TextView whose
     * text equals the given one; a CheckBox counts because it is a TextView. If nothing matches it
     * throws AssertionError.
     */
    static android.view.View find(Activity screen, String text) {
        java.util.List<android.view.View> views = new java.util.ArrayList<>();
        java.util.Deque<android.view.View> todo = new java.util.ArrayDeque<>();
        todo.add(screen.getWindow().getDecorView());
        while (!todo.isEmpty()) {
            android.view.View v = todo.poll();
            if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
            if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) todo.add(((android.view.ViewGroup) v).getChildAt(i));
        }
        throw new AssertionError("no " + text);
    }
}
