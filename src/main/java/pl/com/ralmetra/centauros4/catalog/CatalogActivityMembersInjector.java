/*
 * Injects a CatalogActivity in two steps: it fills the ScrollBaseActivity members through the base
 * injector, then sets sortModel from the provider, so each injection takes whatever instance the
 * provider returns.
 */
package pl.com.ralmetra.centauros4.catalog;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.ScrollBaseActivity;
import pl.com.ralmetra.centauros4.basic.model.SortModel;

public final class CatalogActivityMembersInjector implements MembersInjector<CatalogActivity> {
  private final MembersInjector<ScrollBaseActivity> baseInjector;
  private final Provider<SortModel> sortModelProvider;

  public CatalogActivityMembersInjector(
      MembersInjector<ScrollBaseActivity> baseInjector, Provider<SortModel> sortModelProvider) {
    // These asserts fire only when assertions are enabled; otherwise a null passed here surfaces
    // later, during injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert sortModelProvider != null;
    this.sortModelProvider = sortModelProvider;
  }

  @Override
  public void injectMembers(CatalogActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled before this class's own field.
    baseInjector.injectMembers(instance);
    instance.sortModel = sortModelProvider.get();
  }

  public static MembersInjector<CatalogActivity> create(
      MembersInjector<ScrollBaseActivity> baseInjector, Provider<SortModel> sortModelProvider) {
    return new CatalogActivityMembersInjector(baseInjector, sortModelProvider);
  }
}
