/*
 * Supplies a NewsSortModel for dependency injection by delegating each get() to
 * SortModelModule.provideNewsSortModel(). The shown module returns a new model per call. A null
 * result raises NullPointerException.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import dagger.internal.Factory;
import pl.com.ralmetra.centauros4.news.model.NewsSortModel;

public final class NewsSortModelFactory implements Factory<NewsSortModel> {
  private final SortModelModule module;

  public NewsSortModelFactory(SortModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public NewsSortModel get() {
    NewsSortModel provided = module.provideNewsSortModel();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NewsSortModel> create(SortModelModule module) {
    return new NewsSortModelFactory(module);
  }
}
