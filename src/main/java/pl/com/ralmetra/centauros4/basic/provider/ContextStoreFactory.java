package pl.com.ralmetra.centauros4.basic.provider;

import android.content.Context;
import a.a.b_2;
import b.a.a_2;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;

/**
 * Yields an AppBroadcaster. module.createAppBroadcaster is called on every get() with the value of
 * contextProvider.a().
 */
public final class ContextStoreFactory implements b_2 {
  private final CentaurosModule module;
  private final a_2<Context> contextProvider;

  public ContextStoreFactory(CentaurosModule module, a_2<Context> contextProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null is stored and fails at
    // the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public AppBroadcaster get() {
    AppBroadcaster provided = module.createAppBroadcaster(contextProvider.a());
    // A null from module fails here, not later.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static b_2<AppBroadcaster> create(CentaurosModule module,
      a_2<Context> contextProvider) {
    return new ContextStoreFactory(module, contextProvider);
  }
}
