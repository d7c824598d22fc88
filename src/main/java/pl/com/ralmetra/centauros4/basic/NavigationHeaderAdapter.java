/*
 * Drives the drawer header. The constructor inflates the header into a NavigationView, binds its
 * views through the generated binder and shows the state that matches the session. updateHeader
 * switches between the logged-in set (name, email, avatar) and the logged-out set (login,
 * register, extra text), and must be called again whenever the session changes. Taps on the user,
 * avatar, login and register views go to the NavigationListener, which must be set first.
 */
package pl.com.ralmetra.centauros4.basic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.util.BitmapStorage;

public class NavigationHeaderAdapter {
    @Bind(R.id.navigation_header_user)
    TextView userTextView;
    @Bind(R.id.navigation_header_login)
    TextView loginTextView;
    @Bind(R.id.navigation_header_extratext)
    TextView extraTextView;
    @Bind(R.id.navigation_header_register)
    TextView registerTextView;
    @Bind(R.id.navigation_header_avatar)
    CircleImageView avatarImageView;

    private final Context context;
    /**
     * Must be set through setNavigationListener before any header view is tapped, because
     * onButtonClick calls it without a null check.
     */
    NavigationListener listener;
    private View headerView;
    private UserSession session;
    // Picasso keeps targets only weakly, so the avatar target is held here.
    private Target avatarTarget;

    public NavigationHeaderAdapter(NavigationView navigationView, UserSession session, Context context) {
        this.session = session;
        this.context = context;
        // headerView has no value yet in the constructor, so the header is always inflated and
        // added here.
        if(headerView == null) {
            headerView = navigationView.inflateHeaderView(R.layout.navigation_header);
        }

        // Binding comes before updateHeader because updateHeader uses the bound view fields.
        ButterKnife.bind(this,  headerView);
        updateHeader();
    }

    public  void setNavigationListener(NavigationListener listener){
        this.listener = listener;
    }

    public void updateHeader(){
        if(session.isLoggedIn()){
            extraTextView.setVisibility(View.GONE);
            userTextView.setVisibility(View.VISIBLE);
            // Login and register become INVISIBLE and keep their layout space, while the extra
            // text goes GONE.
            loginTextView.setVisibility(View.INVISIBLE);
            registerTextView.setVisibility(View.INVISIBLE);
            avatarImageView.setVisibility(View.VISIBLE);

            // Shows first and last name on the first line and the email on the second.
            userTextView.setText(session.getUser().getFirstName() + " " + session.getUser().getLastName() + "\n" + session.getBaseInfo().getEmail());
            // Built before the null check; with a null path the string would end in "null", but it
            // is only used inside the check.
            final String url = "https://shop.example" + session.getAvatarUrl();
            if(session.getAvatarUrl() != null) {
                // A stored copy is looked up by URL. Without one, the image is downloaded through
                // the held target, shown, and saved under the same URL for next time.
                final Bitmap loadedBitmap = BitmapStorage.loadBitmap(url, context);
                if (loadedBitmap == null) {
                    avatarTarget = new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    avatarImageView.setImageBitmap(bitmap);
                                    BitmapStorage.saveBitmap(context, bitmap, url);
                                }

                                // On failure nothing changes, so the view keeps whatever it showed
                                // before.
                                @Override
                                public void onBitmapFailed(Drawable drawable) {
                                }

                                @Override
                                public void onPrepareLoad(Drawable drawable) {
                                }
                            };
                    Picasso.with(context)
                            .load(url)
                            .into(avatarTarget);
                } else {
                    // With a stored copy present, Picasso loads the URL straight into the view and
                    // nothing is saved again.
                    Picasso.with(context)
                            .load(url)
                            .into(avatarImageView);

                }
            }

        } else {
            avatarImageView.setVisibility(View.INVISIBLE);
            userTextView.setVisibility(View.INVISIBLE);
            loginTextView.setVisibility(View.VISIBLE);
            registerTextView.setVisibility(View.VISIBLE);
            extraTextView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.navigation_header_user,R.id.navigation_header_login, R.id.navigation_header_register, R.id.navigation_header_avatar})
    public void onButtonClick(View v){
        switch (v.getId()){
            // The user name and the avatar share one action.
            case R.id.navigation_header_user:
            case R.id.navigation_header_avatar:
                listener.onUserClicked();
                break;
            case R.id.navigation_header_login:
                listener.onLoginClicked();
                break;
            case R.id.navigation_header_register:
                listener.onRegisterClicked();
                break;
        }
    }



    /**
     * Implemented by the caller of setNavigationListener, with one method per kind of header tap.
     */
    public interface NavigationListener{
        void onUserClicked();
        void onLoginClicked();
        void onRegisterClicked();
    }
}
