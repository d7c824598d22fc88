/*
 * Dagger members injector for CategorySelectFragment. injectMembers runs the FabMenuFragment
 * injector for the inherited fields first, then sets api and sortModel from their providers;
 * create only wraps the constructor.
 */
package pl.com.ralmetra.centauros4.category.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.model.SortModel;
import pl.com.ralmetra.centauros4.basic.api.ProductService;

public final class CategorySelectFragmentMembersInjector implements MembersInjector<CategorySelectFragment> {
  private final MembersInjector<FabMenuFragment> parentMembersInjector;
  private final Provider<ProductService> apiProvider;
  private final Provider<SortModel> sortModelProvider;

  public CategorySelectFragmentMembersInjector(MembersInjector<FabMenuFragment> parentMembersInjector, Provider<ProductService> apiProvider, Provider<SortModel> sortModelProvider) {
    // These null checks are asserts, so they are active only when assertions are enabled.
    assert parentMembersInjector != null;
    this.parentMembersInjector = parentMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert sortModelProvider != null;
    this.sortModelProvider = sortModelProvider;
  }

  @Override
  public void injectMembers(CategorySelectFragment instance) {
    // A null fragment is rejected before any field is touched, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentMembersInjector.injectMembers(instance);
    // The providers are asked again on each injection; whether fragments share one ProductService
    // or SortModel depends on their scope in the component.
    instance.api = apiProvider.get();
    instance.sortModel = sortModelProvider.get();
  }

  public static MembersInjector<CategorySelectFragment> create(MembersInjector<FabMenuFragment> parentMembersInjector, Provider<ProductService> apiProvider, Provider<SortModel> sortModelProvider) {
      return new CategorySelectFragmentMembersInjector(parentMembersInjector, apiProvider, sortModelProvider);
  }
}
