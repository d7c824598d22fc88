/*
 * Supplies a PromotionSortModel for dependency injection by delegating each get() to
 * SortModelModule.providePromotionSortModel(). The shown module returns a new model on every call.
 * A null result raises NullPointerException.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import dagger.internal.Factory;
import pl.com.ralmetra.centauros4.promotion.model.PromotionSortModel;

public final class PromotionSortModelFactory implements Factory<PromotionSortModel> {
  private final SortModelModule module;

  public PromotionSortModelFactory(SortModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public PromotionSortModel get() {
    PromotionSortModel provided = module.providePromotionSortModel();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PromotionSortModel> create(SortModelModule module) {
    return new PromotionSortModelFactory(module);
  }
}
