/*
 * Dagger members injector for MenuFragment3. injectMembers first runs the FabMenuFragment injector
 * on the instance, then sets apiService and session by asking each provider on every call. create
 * is the factory that builds it from the base injector and the two providers.
 */
package pl.com.ralmetra.centauros4.menu.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.BannerApi;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class MenuFragment3MembersInjector implements MembersInjector<MenuFragment3> {
  private final MembersInjector<FabMenuFragment> baseInjector;
  private final Provider<BannerApi> apiServiceProvider;
  private final Provider<UserSession> sessionProvider;

  public MenuFragment3MembersInjector(MembersInjector<FabMenuFragment> baseInjector,
      Provider<BannerApi> apiServiceProvider, Provider<UserSession> sessionProvider) {
    // These asserts only run when assertions are enabled, so a null provider may otherwise fail
    // later, in injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(MenuFragment3 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass's own fields.
    baseInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
    instance.session = sessionProvider.get();
  }

  public static MembersInjector<MenuFragment3> create(MembersInjector<FabMenuFragment> baseInjector,
      Provider<BannerApi> apiServiceProvider, Provider<UserSession> sessionProvider) {
    return new MenuFragment3MembersInjector(baseInjector, apiServiceProvider, sessionProvider);
  }
}
