/*
 * Fills a TestActivity's fields from Dagger providers. The constructor, or create, takes an
 * injector for the base activity and four providers. injectMembers runs the base-activity injector
 * first, then calls get once on each provider and stores the result in the matching field. Whether
 * a field receives a shared or new object is decided by the provider, not here.
 */
package pl.com.ralmetra.centauros4.test;

import dagger.MembersInjector;

import android.content.SharedPreferences;

import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.util.ExpiringCache;

public final class TestActivityMembersInjector implements MembersInjector<TestActivity> {
  private final MembersInjector<RalmetraBaseActivity> supertypeInjector;
  private final Provider<CartHelper> cacheProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<ExpiringCache> sessionProvider;
  private final Provider<DeliveryHelper> settingsProvider;

  public TestActivityMembersInjector(
      MembersInjector<RalmetraBaseActivity> supertypeInjector,
      Provider<CartHelper> cacheProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ExpiringCache> sessionProvider,
      Provider<DeliveryHelper> settingsProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with a NullPointerException when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(TestActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own, so inherited state is in place
    // first.
    supertypeInjector.injectMembers(instance);
    instance.cache = cacheProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.session = sessionProvider.get();
    instance.settings = settingsProvider.get();
  }

  public static MembersInjector<TestActivity> create(
      MembersInjector<RalmetraBaseActivity> supertypeInjector,
      Provider<CartHelper> cacheProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ExpiringCache> sessionProvider,
      Provider<DeliveryHelper> settingsProvider) {
    // Static factory whose argument order matches the constructor.
    return new TestActivityMembersInjector(
        supertypeInjector,
        cacheProvider,
        preferencesProvider,
        sessionProvider,
        settingsProvider);
  }
}
