package pl.com.ralmetra.centauros4.category.fragments;

import a.b_2;

import b.a.a_2;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.model.SortModel;
import pl.com.ralmetra.centauros4.basic.api.ProductService;

/**
 * Sets api and sortModel on a CategorySelectFragment, after the FabMenuFragment members have been
 * filled.
 */
public final class CategorySelectFragmentMembersInjector implements b_2<CategorySelectFragment> {
  private final b_2<FabMenuFragment> parentMembersInjector;
  private final a_2<ProductService> apiProvider;
  private final a_2<SortModel> sortModelProvider;

  public CategorySelectFragmentMembersInjector(b_2<FabMenuFragment> parentMembersInjector, a_2<ProductService> apiProvider, a_2<SortModel> sortModelProvider) {
    // These asserts only act when assertions are enabled. Otherwise a null provider is stored as
    // is.
    assert parentMembersInjector != null;
    this.parentMembersInjector = parentMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert sortModelProvider != null;
    this.sortModelProvider = sortModelProvider;
  }

  @Override
  public void a(CategorySelectFragment instance) {
    // A null instance fails here with a message, not later in the field assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are filled before this class's own fields.
    parentMembersInjector.a(instance);
    // Fields are assigned directly, so api and sortModel must stay package-visible in
    // CategorySelectFragment.
    instance.api = apiProvider.a();
    instance.sortModel = sortModelProvider.a();
  }

  public static b_2<CategorySelectFragment> create(b_2<FabMenuFragment> parentMembersInjector, a_2<ProductService> apiProvider, a_2<SortModel> sortModelProvider) {
      return new CategorySelectFragmentMembersInjector(parentMembersInjector, apiProvider, sortModelProvider);
  }
}
