package pl.com.ralmetra.centauros4.news;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.api.UserService;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.provider.CentaurosModule;
import pl.com.ralmetra.centauros4.basic.provider.NetworkModule;
import pl.com.ralmetra.centauros4.basic.provider.StorageModule;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.host.Device;
import pl.com.ralmetra.centauros4.menu.MenuActivity;
import pl.com.ralmetra.centauros4.profile.model.LoginBody;
import pl.com.ralmetra.centauros4.profile.model.LoginResult;

/**
 * The start behind the employee gate: the employee's login through the app's own UserService,
 * stored by the app's own UserSession as LoginFragment stores it; then the launcher, whose splash
 * checks the employee on the server and, past its banner, opens the home (MenuActivity).
 */
public class SignedIn {

    public static MenuActivity home(Device d) throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(d.app);
        UserSession session = new StorageModule().createSecureStore(prefs, null);
        UserService users = new NetworkModule()
                .createRetrofit(session, d.app, new CentaurosModule((CentaurosApp) d.app).createGson()).create(UserService.class);
        LoginBody body = new LoginBody();
        body.setUserName("jan");
        body.setPassword("haslo123");
        BaseServerResponse<LoginResult>[] answer = new BaseServerResponse[1];
        Thread call = new Thread(() -> {
            try {
                answer[0] = users.login(body).execute().body();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        });
        call.start();
        call.join();
        session.setAuthToken(answer[0].getValue().getToken());
        session.setUserId(answer[0].getValue().getUserId());
        session.saveSettings();

        Activity splash = d.launch();
        d.waitFor(() -> splash.findViewById(R.id.splash_ralmetra_close) != null);
        splash.findViewById(R.id.splash_ralmetra_close).performClick();
        MenuActivity home = (MenuActivity) d.nextActivity(splash);
        d.settle();
        return home;
    }
}
