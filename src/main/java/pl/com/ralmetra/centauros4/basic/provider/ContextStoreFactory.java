/*
 * Bridges CentaurosModule.createPreferenceStore to the injection Factory interface, so an
 * AppBroadcaster can be built from whatever the Context provider supplies. The factory keeps no
 * instance, so whether two get() calls share an object depends only on what the module returns. A
 * null from the module becomes a NullPointerException.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;

/**
 * Yields an AppBroadcaster. module.createPreferenceStore is called on every get() with the value of
 * contextProvider.get().
 */
public final class ContextStoreFactory implements Factory<AppBroadcaster> {
  private final CentaurosModule module;
  private final Provider<Context> contextProvider;

  public ContextStoreFactory(CentaurosModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppBroadcaster get() {
    // contextProvider.get() is called before the module method, so any failure there surfaces
    // here, ahead of the null check.
    AppBroadcaster provided = module.createPreferenceStore(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AppBroadcaster> create(CentaurosModule module,
      Provider<Context> contextProvider) {
    return new ContextStoreFactory(module, contextProvider);
  }
}
