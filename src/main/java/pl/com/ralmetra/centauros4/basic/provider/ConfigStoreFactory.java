/*
 * Adapts StorageModule.createConfigStore to the injection Factory interface, so a DeliveryHelper
 * can be requested on demand. get() resolves the preferences provider before the context provider,
 * and a null result becomes a NullPointerException. The static create is only a constructor call
 * and keeps no shared factory.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;

/**
 * Yields a DeliveryHelper via module.createConfigStore. StorageModule builds a new one on every
 * get(), from the values of prefsProvider.get() and contextProvider.get().
 */
public final class ConfigStoreFactory implements Factory<DeliveryHelper> {
  private final StorageModule module;
  private final Provider<SharedPreferences> prefsProvider;
  private final Provider<Context> contextProvider;

  /**
   * These null checks only run when assertions are enabled. Without them a null provider is
   * accepted here and fails at the first get().
   */
  public ConfigStoreFactory(StorageModule module, Provider<SharedPreferences> prefsProvider,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeliveryHelper get() {
    DeliveryHelper provided = module.createConfigStore(prefsProvider.get(), contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DeliveryHelper> create(StorageModule module,
      Provider<SharedPreferences> prefsProvider, Provider<Context> contextProvider) {
    return new ConfigStoreFactory(module, prefsProvider, contextProvider);
  }
}
