/*
 * Supplies an OrderForm for dependency injection by calling StorageModule.createDefaultHolder() on
 * every get(). It throws NullPointerException when the module returns null. The assert in the
 * constructor checks only when assertions are enabled.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import dagger.internal.Factory;
import pl.com.ralmetra.centauros4.basic.prefs.OrderForm;

public final class BasicModelFactory implements Factory<OrderForm> {
  private final StorageModule module;

  public BasicModelFactory(StorageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public OrderForm get() {
    OrderForm provided = module.createDefaultHolder();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OrderForm> create(StorageModule module) {
    return new BasicModelFactory(module);
  }
}
