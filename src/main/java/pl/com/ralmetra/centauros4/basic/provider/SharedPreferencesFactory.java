package pl.com.ralmetra.centauros4.basic.provider;

import android.content.SharedPreferences;
import a.a.b_2;

/**
 * Yields the SharedPreferences from module.createSharedPreferences, which is called on every
 * get().
 */
public final class SharedPreferencesFactory implements b_2 {
  private final CentaurosModule module;

  public SharedPreferencesFactory(CentaurosModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object a() {
    return get();
  }

  public SharedPreferences get() {
    SharedPreferences provided = module.createSharedPreferences();
    // A null from module fails here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static b_2<SharedPreferences> create(CentaurosModule module) {
    return new SharedPreferencesFactory(module);
  }
}
