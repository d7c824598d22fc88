/*
 * Shows the signed-in user's profile as tabbed pages, with the user's avatar above them. The
 * starting tab comes from the page extra that newIntent sets. The session supplies the avatar
 * path, which gets one of two host prefixes depending on whether it is the default avatar, and
 * Picasso loads the result into the circular image. Tapping the avatar opens the system image
 * picker, and a chosen image replaces the displayed avatar. Results with request code 20 are
 * passed on to every fragment in the fragment manager.
 */
package pl.com.ralmetra.centauros4.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.api.UserService;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.profile.adapters.ProfilePagerAdapter;

public class ProfileActivity2 extends RalmetraBaseActivity {

    UserService profileApi;
    UserSession session;
    @Bind(R.id.profile_view_pager)
    ViewPager viewPager;
    @Bind(R.id.profile_tab_layout)
    TabLayout tablayout;
    @Bind(R.id.user_pic)
    CircleImageView userPic;
    private final String[] allowedExtensions={"jpg","png","jpeg"};
    private int page = 0;


    public static Intent newIntent(Context callingContext, int startingPage) {
        Intent intent = new Intent(callingContext, ProfileActivity2.class);
        intent.putExtra("page", startingPage);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requires the extras that newIntent supplies, because getExtras() returns null for an
        // intent without extras.
        page = getIntent().getExtras().getInt("page");
        super.onCreate(savedInstanceState);
        // Injection happens after super.onCreate, so session and profileApi are null until this
        // line.
        CentaurosApp.get(this).getAppComponent().inject(this);

        // Binding must come before the uses of userPic, viewPager and tablayout below, because
        // those fields are null until it runs.
        ButterKnife.bind(this);

        // the default avatar is served from the main site, uploaded ones from the api host
        if(session.getAvatarUrl() !=null&& session.getAvatarUrl().contentEquals("/Portals/_default/Skins/Nowosci/images/default_avatar.jpg"))
            Picasso.with(this).load("http://www.store.example" + session.getAvatarUrl()).into(userPic);
        else
            Picasso.with(this).load("http://api.store.example" + session.getAvatarUrl()).into(userPic);
        viewPager.setAdapter(new ProfilePagerAdapter(getSupportFragmentManager()));
        tablayout.setupWithViewPager(viewPager);
        // Pages are zero-based, so a page extra of 1 opens the second tab.
        viewPager.setCurrentItem(page);
        setupPhotoPicker();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Setting the icon after the up button is enabled lets this custom back icon replace the
        // default arrow.
        toolbar.setNavigationIcon(R.mipmap.ic_back);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing runs before the super call, so it removes only items already in the menu;
        // anything super adds stays.
        menu.clear();
        return super.onCreateOptionsMenu(menu);
    }

    private void setupPhotoPicker() {
        userPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent photoPickerIntent = new Intent();

                photoPickerIntent.setType("image/*");
                photoPickerIntent.setAction(Intent.ACTION_PICK);
                // Request code 1 ties this pick to the matching branch in onActivityResult.
                startActivityForResult(photoPickerIntent, 1);


            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 20 with RESULT_OK is forwarded, and each fragment's call is wrapped so that
        // one fragment throwing does not stop the rest.
        if (requestCode == 20 && resultCode == RESULT_OK)
            for (Fragment frag : getSupportFragmentManager().getFragments()) {
                try {
                    frag.onActivityResult(requestCode, resultCode, data);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri chosenImageUri = data.getData();
                // Only the displayed image changes here.
                userPic.setImageURI(chosenImageUri);
            }
        }
    }
}
