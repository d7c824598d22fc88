/*
 * Member injector for OpinionsFragment. injectMembers rejects a null instance with
 * NullPointerException, then runs the FabMenuFragment injector first so inherited fields are
 * filled. It then sets service and session, calling each provider once per injection.
 */
package pl.com.ralmetra.centauros4.opinions.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.OpinionApi;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class OpinionsFragmentInjector implements MembersInjector<OpinionsFragment> {
  private final MembersInjector<FabMenuFragment> supertypeInjector;
  private final Provider<OpinionApi> serviceProvider;
  private final Provider<UserSession> sessionProvider;

  public OpinionsFragmentInjector(
      MembersInjector<FabMenuFragment> supertypeInjector,
      Provider<OpinionApi> serviceProvider,
      Provider<UserSession> sessionProvider) {
    // These asserts check only when assertions are enabled; otherwise a null argument is stored
    // and fails later, at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(OpinionsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.service = serviceProvider.get();
    instance.session = sessionProvider.get();
  }

  /**
   * Static factory that only calls the constructor.
   */
  public static MembersInjector<OpinionsFragment> create(
      MembersInjector<FabMenuFragment> supertypeInjector,
      Provider<OpinionApi> serviceProvider,
      Provider<UserSession> sessionProvider) {
    return new OpinionsFragmentInjector(supertypeInjector, serviceProvider, sessionProvider);
  }
}
