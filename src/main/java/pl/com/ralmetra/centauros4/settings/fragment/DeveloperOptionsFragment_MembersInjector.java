/*
 * Fills the preferences field of DeveloperOptionsFragment. injectMembers first runs the injector
 * for the PreferenceFragment supertype, then assigns the value taken from preferencesProvider.
 * create is a static factory that calls the same constructor.
 */
package pl.com.ralmetra.centauros4.settings.fragment;

import android.preference.PreferenceFragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.prefs.AppSettings;

public final class DeveloperOptionsFragment_MembersInjector implements MembersInjector<DeveloperOptionsFragment> {
  private final MembersInjector<PreferenceFragment> memberInjector;
  private final Provider<AppSettings> preferencesProvider;

  public DeveloperOptionsFragment_MembersInjector(MembersInjector<PreferenceFragment> memberInjector,
      Provider<AppSettings> preferencesProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is accepted
    // here and fails later in injectMembers.
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(DeveloperOptionsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    memberInjector.injectMembers(instance);
    // Assigning the field directly works because preferences is package-private and this class is
    // in the same package. The provider is asked again on every injection.
    instance.preferences = preferencesProvider.get();
  }

  public static MembersInjector<DeveloperOptionsFragment> create(
      MembersInjector<PreferenceFragment> memberInjector,
      Provider<AppSettings> preferencesProvider) {
    return new DeveloperOptionsFragment_MembersInjector(memberInjector, preferencesProvider);
  }
}
