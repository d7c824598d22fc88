package pl.com.ralmetra.centauros4.catalog;

import a.b_2;

import b.a.a_2;

import pl.com.ralmetra.centauros4.basic.ScrollBaseActivity;
import pl.com.ralmetra.centauros4.basic.model.SortModel;

/**
 * Sets CatalogActivity's package-visible sortModel field, which is why this class sits in the same
 * package.
 */
public final class CatalogActivityMembersInjector implements b_2<CatalogActivity> {
  private final b_2<ScrollBaseActivity> baseInjector;
  private final a_2<SortModel> sortModelProvider;

  public CatalogActivityMembersInjector(
      b_2<ScrollBaseActivity> baseInjector, a_2<SortModel> sortModelProvider) {
    // These asserts only check when the JVM runs with assertions enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert sortModelProvider != null;
    this.sortModelProvider = sortModelProvider;
  }

  @Override
  public void a(CatalogActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected first, then sortModel from sortModelProvider.
    baseInjector.a(instance);
    instance.sortModel = sortModelProvider.a();
  }

  public static b_2<CatalogActivity> create(
      b_2<ScrollBaseActivity> baseInjector, a_2<SortModel> sortModelProvider) {
    return new CatalogActivityMembersInjector(baseInjector, sortModelProvider);
  }
}
