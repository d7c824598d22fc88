package pl.com.ralmetra.centauros4.basic.provider;

import android.content.Context;
import a.a.b_2;

/**
 * Yields the Context from module.createContext, which is called on every get().
 */
public final class ContextFactory implements b_2 {
  private final CentaurosModule module;

  public ContextFactory(CentaurosModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object a() {
    return get();
  }

  public Context get() {
    Context provided = module.createContext();
    // A null from module fails here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static b_2<Context> create(CentaurosModule module) {
    return new ContextFactory(module);
  }
}
