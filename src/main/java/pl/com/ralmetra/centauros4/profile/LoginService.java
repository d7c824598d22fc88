/*
 * Loads the signed-in user's data into the shared session on a background worker, keying every
 * request by the session's user id. It fetches the loyalty profile, the avatar URL, the basic info
 * and, for CRM or Rossne accounts only, the loyalty card number. Each value is stored only when
 * the HTTP call succeeds and the server body reports success. When the calls finish, or the
 * retries run out, it broadcasts that login data has loaded.
 */
package pl.com.ralmetra.centauros4.profile;

import android.app.IntentService;
import android.content.Intent;

import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.basic.api.UserService;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.profile.model.LoyaltyCard;
import pl.com.ralmetra.centauros4.profile.model.UserBaseInfo;
import pl.com.ralmetra.centauros4.profile.model.UserLoyaltyProfile;

import retrofit2.Response;

public class LoginService extends IntentService {

    UserService api;
    UserSession session;
    AppBroadcaster syncManager;

    int retryCount;

    public LoginService() {
        super("LoginService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Dependencies are injected for each intent before any call uses them, and retryCount is
        // reset so each request gets its own set of retries.
        CentaurosApp.get(this).getAppComponent().inject(this);
        retryCount = 0;
        loadProfile();
    }

    private void loadProfile() {
        try {
            // execute() blocks until the response arrives, which is acceptable because
            // onHandleIntent runs off the main thread.
            Response<UserLoyaltyProfile.ServerResponse> resp = api.getLoyaltyProfile(session.getUserId()).execute();
            if (resp.isSuccessful() && resp.body().isSuccess()) {
                session.setLoyaltyProfile(resp.body().getValue());
            }
            // The avatar call has its own catch, so a failed avatar fetch is logged and skipped
            // instead of restarting the whole load.
            try {
                Response<BaseServerResponse.StringBaseServerResponse> respAvatar = api.getAvatar(session.getUserId()).execute();
                if (respAvatar.isSuccessful() && respAvatar.body().isSuccess()) {
                    session.setAvatarUrl(respAvatar.body().getValue());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Response<BaseServerResponse<UserBaseInfo>> respInfo = api.getUserInfo(session.getUserId()).execute();
            // An unsuccessful response only leaves the earlier session value in place; only a
            // thrown exception leads to a retry.
            if (respInfo.isSuccessful() && respInfo.body().isSuccess())
                session.setBaseInfo(respInfo.body().getValue());
            if (session.isCrm() || session.isRossne()) {
                Response<LoyaltyCard.ServerResponse> respCard = api.getLoyaltyCards(session.getUserId()).execute();
                if (respCard.isSuccessful() && respCard.body().isSuccess())
                    session.setCardNumber(respCard.body().getValue().getNumber());
            }
            syncManager.sendLoginDataLoaded();
        } catch (Exception ex) {
            // A retry runs every call again from the start, including ones that already succeeded.
            // If the last attempt fails, the broadcast is still sent with whatever data is stored.
            ex.printStackTrace();
            // retry the whole load up to five times
            if (retryCount < 5) {
                // retryCount starts at 0, so the load runs at most six times: the first attempt
                // plus five recursive retries.
                retryCount++;
                loadProfile();
            } else {
                syncManager.sendLoginDataLoaded();
            }
        }
    }
}
