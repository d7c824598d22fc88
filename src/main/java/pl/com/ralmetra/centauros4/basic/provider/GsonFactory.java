/*
 * Makes the module's Gson injectable by calling CentaurosModule.createGson on each get() and
 * throwing NullPointerException if it returns null. create is a static shorthand for the
 * constructor.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import com.google.gson.Gson;
import dagger.internal.Factory;

public final class GsonFactory implements Factory<Gson> {
  private final CentaurosModule module;

  public GsonFactory(CentaurosModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    Gson provided = module.createGson();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Gson> create(CentaurosModule module) {
    return new GsonFactory(module);
  }
}
