/*
 * Supplies a PreferenceStore by calling StorageModule.createSessionStore with the
 * SharedPreferences resolved on each get(). The module constructs a new PreferenceStore per call,
 * and a null result is rejected with a NullPointerException.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;

public final class SessionStoreFactory implements Factory<PreferenceStore> {
  private final StorageModule module;
  private final Provider<SharedPreferences> prefsProvider;

  /**
   * The asserts only take effect when assertions are enabled. Otherwise a null argument is stored
   * and fails at get().
   */
  public SessionStoreFactory(StorageModule module, Provider<SharedPreferences> prefsProvider) {
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PreferenceStore get() {
    PreferenceStore provided = module.createSessionStore(prefsProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PreferenceStore> create(StorageModule module,
      Provider<SharedPreferences> prefsProvider) {
    return new SessionStoreFactory(module, prefsProvider);
  }
}
