package pl.com.ralmetra.centauros4.CRM;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Reader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.host.Device;
import pl.com.ralmetra.centauros4.menu.MenuActivity;

import static org.junit.Assert.*;

/** The loyalty jobs (J19 join, J20 card, J21 inbox) and the card service, reached behind the employee login. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyTest {

    Device d;

    @Before
    public void up() throws Exception { d = new Device(); }

    @After
    public void down() { d.stop(); }

    /** The launcher, the employee login of the splash as jan, then the home screen. */
    Activity home() throws Exception {
        Activity splash = d.launch();
        d.waitFor(() -> splash.findViewById(R.id.rossne_login) != null);
        ((EditText) splash.findViewById(R.id.rossne_login)).setText("jan@example.pl");
        ((EditText) splash.findViewById(R.id.rossne_password)).setText("haslo123");
        splash.findViewById(R.id.rossne_button_login).performClick();
        d.waitFor(() -> splash.findViewById(R.id.splash_ralmetra_close) != null);
        splash.findViewById(R.id.splash_ralmetra_close).performClick();
        Activity menu = d.nextActivity(splash);
        assertTrue(menu instanceof MenuActivity);
        return menu;
    }

    /** The text a Code 128 barcode bitmap encodes. */
    static String decode(Bitmap b) throws Exception {
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new Code128Reader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    @Test
    public void memberSeesCardFromBottomBar() throws Exception {
        Activity menu = home();
        menu.findViewById(R.id.bootom_toolbar_button1).performClick();
        Activity card = d.nextActivity(menu);
        assertTrue(card instanceof CardActivity);
        TextView number = card.findViewById(R.id.card_number);
        d.waitFor(() -> number.getText().length() > 0);
        assertEquals("9800000000011", number.getText().toString());
        ImageView barcode = card.findViewById(R.id.card_barcode);
        assertEquals("9800000000011", decode(((BitmapDrawable) barcode.getDrawable()).getBitmap()));
        // jan is in the club only, not in Rossnę: no discount shown
        assertEquals(View.GONE, card.findViewById(R.id.card_rabat_value).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.profile_join_rossman).getVisibility());
    }
}
