package pl.com.ralmetra.centauros4.splash.fragments;

import a.b_2;

import android.support.v4.app.Fragment;

import b.a.a_2;

import pl.com.ralmetra.centauros4.basic.api.BannerApi;

/**
 * Fills SplashFragment's bannerApi from its provider after the Fragment members are injected.
 */
public final class SplashFragmentMembersInjector implements b_2<SplashFragment> {
  private final b_2<Fragment> supertypeInjector;
  private final a_2<BannerApi> bannerApiProvider;

  public SplashFragmentMembersInjector(
      b_2<Fragment> supertypeInjector, a_2<BannerApi> bannerApiProvider) {
    // These asserts are only checked when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert bannerApiProvider != null;
    this.bannerApiProvider = bannerApiProvider;
  }

  @Override
  public void a(SplashFragment instance) {
    // Null is rejected explicitly, before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.a(instance);
    instance.bannerApi = bannerApiProvider.a();
  }

  public static b_2<SplashFragment> create(
      b_2<Fragment> supertypeInjector, a_2<BannerApi> bannerApiProvider) {
    return new SplashFragmentMembersInjector(supertypeInjector, bannerApiProvider);
  }
}
