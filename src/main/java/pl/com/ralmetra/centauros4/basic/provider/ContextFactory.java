/*
 * Exposes the module's application Context as an injectable dependency, turning a null from
 * getAppContext into a NullPointerException.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import android.content.Context;
import dagger.internal.Factory;

/**
 * Yields the Context from module.getAppContext, which is called on every get().
 */
public final class ContextFactory implements Factory<Context> {
  private final CentaurosModule module;

  public ContextFactory(CentaurosModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.getAppContext();
    // The check is repeated on each get(), so a null from the module fails at that call rather
    // than at construction.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(CentaurosModule module) {
    return new ContextFactory(module);
  }
}
