/*
 * Exposes the module's SharedPreferences for injection. The storage factories in this package that
 * take a prefsProvider expect this value.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import android.content.SharedPreferences;
import dagger.internal.Factory;

/**
 * Yields the SharedPreferences from module.getSharedPreferences, which is called on every
 * get().
 */
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final CentaurosModule module;

  public SharedPreferencesFactory(CentaurosModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    SharedPreferences provided = module.getSharedPreferences();
    // The null check runs on each get(), so a module returning null fails the call that asked for
    // it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharedPreferences> create(CentaurosModule module) {
    return new SharedPreferencesFactory(module);
  }
}
