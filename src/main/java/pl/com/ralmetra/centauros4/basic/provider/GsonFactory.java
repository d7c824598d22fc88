package pl.com.ralmetra.centauros4.basic.provider;

import com.google.gson.Gson;
import a.a.b_2;

/**
 * Yields the Gson from module.createGson, which is called on every get().
 */
public final class GsonFactory implements b_2 {
  private final CentaurosModule module;

  public GsonFactory(CentaurosModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object a() {
    return get();
  }

  public Gson get() {
    Gson provided = module.createGson();
    // A null from module fails here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static b_2<Gson> create(CentaurosModule module) {
    return new GsonFactory(module);
  }
}
