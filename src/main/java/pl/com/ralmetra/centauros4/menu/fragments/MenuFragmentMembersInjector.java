/*
 * Dagger members injector for MenuFragment. It runs the FabMenuFragment injector, then sets
 * bannerService from the BannerApi provider each time injectMembers is called. create builds an
 * instance from the base injector and the provider.
 */
package pl.com.ralmetra.centauros4.menu.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.BannerApi;

public final class MenuFragmentMembersInjector implements MembersInjector<MenuFragment> {
  private final MembersInjector<FabMenuFragment> baseInjector;
  private final Provider<BannerApi> apiServiceProvider;

  public MenuFragmentMembersInjector(MembersInjector<FabMenuFragment> baseInjector,
      Provider<BannerApi> apiServiceProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // A null instance is rejected here before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The provider is called once per injection, so each fragment gets whatever instance the
    // provider returns at that moment.
    instance.bannerService = apiServiceProvider.get();
  }

  public static MembersInjector<MenuFragment> create(MembersInjector<FabMenuFragment> baseInjector,
      Provider<BannerApi> apiServiceProvider) {
    return new MenuFragmentMembersInjector(baseInjector, apiServiceProvider);
  }
}
