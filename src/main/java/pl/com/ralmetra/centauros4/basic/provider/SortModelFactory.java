/*
 * Supplies a SortModel for dependency injection by delegating each get() to
 * SortModelModule.provideSortModel(). The shown module returns a fresh model per call. A null
 * result raises NullPointerException.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import dagger.internal.Factory;
import pl.com.ralmetra.centauros4.basic.model.SortModel;

public final class SortModelFactory implements Factory<SortModel> {
  private final SortModelModule module;

  public SortModelFactory(SortModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public SortModel get() {
    SortModel provided = module.provideSortModel();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SortModel> create(SortModelModule module) {
    return new SortModelFactory(module);
  }
}
