package pl.com.ralmetra.centauros4.catalog.fragments;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.model.SortModel;

/**
 * Sets FullSortFragment.sortModel after the FabMenuFragment injector has run. The field is
 * package-visible so this class can write it.
 */
public final class FullSortFragmentMembersInjector implements a.b_2<FullSortFragment> {
  private final a.b_2<FabMenuFragment> superInjector;
  private final b.a.a_2<SortModel> sortModelProvider;

  public FullSortFragmentMembersInjector(a.b_2<FabMenuFragment> superInjector, b.a.a_2<SortModel> sortModelProvider) {  
    assert superInjector != null;
    this.superInjector = superInjector;
    assert sortModelProvider != null;
    this.sortModelProvider = sortModelProvider;
  }

  @Override
  public void a(FullSortFragment instance) {  
    // A null instance fails here before the superclass injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.a(instance);
    instance.sortModel = sortModelProvider.a();
  }

  public static a.b_2<FullSortFragment> create(a.b_2<FabMenuFragment> superInjector, b.a.a_2<SortModel> sortModelProvider) {
    return new FullSortFragmentMembersInjector(superInjector, sortModelProvider);
  }
}
