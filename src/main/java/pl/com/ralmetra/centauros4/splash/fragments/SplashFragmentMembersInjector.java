/*
 * Dagger members injector for SplashFragment. It runs the Fragment injector first, then sets
 * bannerApi from its provider; create is a static factory with the same arguments as the
 * constructor.
 */
package pl.com.ralmetra.centauros4.splash.fragments;

import dagger.MembersInjector;

import android.support.v4.app.Fragment;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.api.BannerApi;

public final class SplashFragmentMembersInjector implements MembersInjector<SplashFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<BannerApi> bannerApiProvider;

  public SplashFragmentMembersInjector(
      MembersInjector<Fragment> supertypeInjector, Provider<BannerApi> bannerApiProvider) {
    // Checked only when Java assertions are enabled, so a null provider may otherwise fail later,
    // inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert bannerApiProvider != null;
    this.bannerApiProvider = bannerApiProvider;
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // A null target is rejected before the supertype injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection.
    instance.bannerApi = bannerApiProvider.get();
  }

  public static MembersInjector<SplashFragment> create(
      MembersInjector<Fragment> supertypeInjector, Provider<BannerApi> bannerApiProvider) {
    return new SplashFragmentMembersInjector(supertypeInjector, bannerApiProvider);
  }
}
