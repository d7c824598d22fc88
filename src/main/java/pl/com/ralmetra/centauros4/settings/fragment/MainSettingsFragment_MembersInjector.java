/*
 * Fills the sessionManager field of MainSettingsFragment. injectMembers first runs the injector
 * for the PreferenceFragment supertype, then assigns the value taken from sessionManagerProvider.
 * create is a static factory that calls the same constructor.
 */
package pl.com.ralmetra.centauros4.settings.fragment;

import android.preference.PreferenceFragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class MainSettingsFragment_MembersInjector implements MembersInjector<MainSettingsFragment> {
  private final MembersInjector<PreferenceFragment> memberInjector;
  private final Provider<UserSession> sessionManagerProvider;

  public MainSettingsFragment_MembersInjector(MembersInjector<PreferenceFragment> memberInjector,
      Provider<UserSession> sessionManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is accepted
    // here and fails later in injectMembers.
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public void injectMembers(MainSettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    memberInjector.injectMembers(instance);
    // Assigning the field directly works because sessionManager is package-private and this class
    // is in the same package. The provider is asked again on every injection.
    instance.sessionManager = sessionManagerProvider.get();
  }

  public static MembersInjector<MainSettingsFragment> create(
      MembersInjector<PreferenceFragment> memberInjector,
      Provider<UserSession> sessionManagerProvider) {
    return new MainSettingsFragment_MembersInjector(memberInjector, sessionManagerProvider);
  }
}
