/*
 * Robolectric tests of two core rules. First, a Retrofit client built by `NetworkModule` from a
 * `UserSession` is authorised only while that session holds a token. Second, `CartHelper` keeps
 * each product's quantity within its stock and writes the cart to the default SharedPreferences.
 * `start` creates a `Device` for each test and `stop` shuts it down. The tests use `device.app` as
 * the context, and the first test also sends real requests through it.
 */
package pl.com.ralmetra.centauros4.basic;

import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.com.ralmetra.centauros4.basic.api.EmployeeApi;
import pl.com.ralmetra.centauros4.basic.api.UserService;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.provider.CentaurosModule;
import pl.com.ralmetra.centauros4.basic.provider.NetworkModule;
import pl.com.ralmetra.centauros4.host.Device;
import pl.com.ralmetra.centauros4.product.model.Product;
import pl.com.ralmetra.centauros4.profile.model.LoginBody;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules of the core that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    private Device device;

    @Before
    public void start() throws Exception {
        device = new Device();
    }

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void authorizationGoesWithRequestsOnlyWhileLoggedIn() throws Exception {
        // Passes null as the session's second constructor argument.
        UserSession session = new UserSession(PreferenceManager.getDefaultSharedPreferences(device.app), null);
        // The client is built from this same session object, so a token set on the session later
        // affects requests from `employees`.
        Retrofit retrofit = new NetworkModule().createRetrofit(session, device.app,
                new CentaurosModule((CentaurosApp) device.app).createGson());
        EmployeeApi employees = retrofit.create(EmployeeApi.class);
        // No token has been set yet, so the employee check is answered with 401.
        assertEquals(401, employees.isEmployee().execute().code());

        LoginBody body = new LoginBody();
        body.setUserName("jan");
        body.setPassword("haslo123");
        // The token from the login response is stored in the session, and the next `isEmployee`
        // call is answered with 200.
        session.setAuthToken(retrofit.create(UserService.class).login(body).execute().body().getValue().getToken());
        assertEquals(200, employees.isEmployee().execute().code());

        // `logout` removes the authorisation again, so the same client gets 401 once more.
        session.logout();
        assertEquals(401, employees.isEmployee().execute().code());
    }

    @Test
    public void cartCountsStayWithinStockAndAreKept() {
        AppBroadcaster broadcaster = new AppBroadcaster(device.app);
        CartHelper cart = new CartHelper(PreferenceManager.getDefaultSharedPreferences(device.app), broadcaster);
        Product cream = new Product(1);
        // Stock 2 caps the cart: the first two adds succeed, the third returns false, and the
        // quantity stays at 2.
        cream.setStock(2);

        assertTrue(cart.addSingleProduct(cream));
        assertTrue(cart.addSingleProduct(cream));
        assertFalse(cart.addSingleProduct(cream));
        assertEquals(2, cart.findItem(cream).getQuantity());

        assertTrue(cart.removeProduct(cream));
        // A second `CartHelper` over the same preferences reads a quantity of 1, which shows that
        // the removal was written to preferences and not only kept in memory.
        assertEquals(1, new CartHelper(PreferenceManager.getDefaultSharedPreferences(device.app), broadcaster)
                .findItem(cream).getQuantity());
        assertTrue(cart.removeProduct(cream));
        // Removing the last unit drops the item from the list entirely instead of leaving it with
        // quantity 0.
        assertEquals(0, cart.getItems().size());
    }
}
