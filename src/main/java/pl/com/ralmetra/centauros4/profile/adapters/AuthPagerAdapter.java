/*
 * Supplies the two pages of a tabbed sign-in screen: position 0 shows the login form and position
 * 1 the registration form, with matching tab titles from getPageTitle. getCount fixes the count at
 * two, so the pager only asks for those positions.
 */
package pl.com.ralmetra.centauros4.profile.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import pl.com.ralmetra.centauros4.profile.fragments.LoginFragment;
import pl.com.ralmetra.centauros4.profile.fragments.RegisterFragment;

public class AuthPagerAdapter extends FragmentPagerAdapter{

    public AuthPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        switch (position){
            // Each call builds a new fragment; FragmentPagerAdapter calls getItem only when no
            // fragment for that position is already attached.
            case 0: return LoginFragment.newInstance(false);
            case 1: return RegisterFragment.newInstance();
        }

        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0: return "ZALOGUJ SIĘ";
            case 1: return "ZAREJESTRUJ SIĘ";
        }

        return null;
    }
}
