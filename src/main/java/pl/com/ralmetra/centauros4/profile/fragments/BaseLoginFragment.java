/*
 * Hosts a tabbed ViewPager of authentication pages from AuthPagerAdapter and opens it at a page
 * index given at creation. newInstance stores the index in the arguments, onCreate reads it,
 * onCreateView inflates the layout, binds the views and hides the host's fab, and onViewCreated
 * wires the pager, tabs and page-change listener before jumping to the stored page.
 */
package pl.com.ralmetra.centauros4.profile.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.profile.adapters.AuthPagerAdapter;

public class BaseLoginFragment extends FabMenuFragment {


	@Bind(R.id.register_tabs)
	TabLayout tabs;

	@Bind(R.id.register_view_pager)
	ViewPager registerViewPager;

	private int page;

	RalmetraBaseActivity activity;

	public BaseLoginFragment() {
	}

	/**
	 * The index is kept in the arguments Bundle so it survives the system recreating the fragment
	 * through the no-argument constructor.
	 */
	public static BaseLoginFragment newInstance(int page) {
		BaseLoginFragment fragment = new BaseLoginFragment();
		Bundle args = new Bundle();
		args.putInt("page", page);

		fragment.setArguments(args);
		return fragment;
	}

	// Reads the page to open from the arguments
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getArguments() is used unchecked, so the fragment must be made through newInstance; with
		// the bare constructor there are no arguments and this line throws.
		page = getArguments().getInt("page");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.fragment_base_login, container, false);
		ButterKnife.bind(this, layout);
		// The host must be a RalmetraBaseActivity, or this cast throws ClassCastException.
		activity = (RalmetraBaseActivity) getActivity();
		activity.setFabVisible(false);
		return layout;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The child fragment manager is used because the pager's pages are fragments nested inside
		// this one.
		registerViewPager.setAdapter(new AuthPagerAdapter(getChildFragmentManager()));
		tabs.setupWithViewPager(registerViewPager);
		// Keeps the selected tab and its indicator in step while the pager is swiped.
		registerViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
		// open the requested page
		registerViewPager.setCurrentItem(page);
	}
}
