/*
 * Supplies a TagCategoryFragment's dependencies for Dagger. injectMembers first runs the injector
 * for the FabMenuFragment base class, then sets sortModel from its provider. The static create
 * factory and the constructor build the same injector from the same two collaborators.
 */
package pl.com.ralmetra.centauros4.category.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.model.SortModel;

public final class CategoryFragmentInjector implements MembersInjector<TagCategoryFragment> {
  private final MembersInjector<FabMenuFragment> baseMembersInjector;
  private final Provider<SortModel> sortModelProvider;

  public CategoryFragmentInjector(MembersInjector<FabMenuFragment> baseMembersInjector, Provider<SortModel> sortModelProvider) {  
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert sortModelProvider != null;
    this.sortModelProvider = sortModelProvider;
  }

  @Override
  public void injectMembers(TagCategoryFragment instance) {
    // A null target is rejected with a NullPointerException before any injector or provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.sortModel = sortModelProvider.get();
  }

  public static MembersInjector<TagCategoryFragment> create(MembersInjector<FabMenuFragment> baseMembersInjector, Provider<SortModel> sortModelProvider) {  
      return new CategoryFragmentInjector(baseMembersInjector, sortModelProvider);
  }
}
