/*
 * Fills the sortModel field of a FullSortFragment. Each injectMembers call first runs the
 * FabMenuFragment injector for inherited members, then takes one value from the SortModel
 * provider.
 */
package pl.com.ralmetra.centauros4.catalog.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.model.SortModel;

public final class FullSortFragmentMembersInjector implements MembersInjector<FullSortFragment> {
  private final MembersInjector<FabMenuFragment> superInjector;
  private final Provider<SortModel> sortModelProvider;

  public FullSortFragmentMembersInjector(MembersInjector<FabMenuFragment> superInjector, Provider<SortModel> sortModelProvider) {  
    // The asserts act only when assertions are enabled; otherwise a null provider fails later, at
    // injection.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert sortModelProvider != null;
    this.sortModelProvider = sortModelProvider;
  }

  @Override
  public void injectMembers(FullSortFragment instance) {  
    // Rejecting null up front gives a clear message before the superclass injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    instance.sortModel = sortModelProvider.get();
  }

  public static MembersInjector<FullSortFragment> create(MembersInjector<FabMenuFragment> superInjector, Provider<SortModel> sortModelProvider) {
    return new FullSortFragmentMembersInjector(superInjector, sortModelProvider);
  }
}
