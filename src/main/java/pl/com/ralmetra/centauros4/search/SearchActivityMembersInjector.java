/*
 * Fills in the injected fields of a SearchActivity. The ScrollBaseActivity injector runs first for
 * the inherited members, then sortModel is filled from its Provider. The static create factory and
 * the constructor take the same two dependencies.
 */
package pl.com.ralmetra.centauros4.search;

import dagger.MembersInjector;
import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.ScrollBaseActivity;
import pl.com.ralmetra.centauros4.basic.model.SortModel;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
  private final MembersInjector<ScrollBaseActivity> supertypeInjector;
  private final Provider<SortModel> sortModelProvider;

  public SearchActivityMembersInjector(
      MembersInjector<ScrollBaseActivity> supertypeInjector,
      Provider<SortModel> sortModelProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is stored as
    // is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sortModelProvider != null;
    this.sortModelProvider = sortModelProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass field, so ScrollBaseActivity's
    // dependencies are already in place when sortModel is set.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each injection; whether that gives a shared or a new
    // SortModel depends on its binding.
    instance.sortModel = sortModelProvider.get();
  }

  public static MembersInjector<SearchActivity> create(
      MembersInjector<ScrollBaseActivity> supertypeInjector,
      Provider<SortModel> sortModelProvider) {
    return new SearchActivityMembersInjector(supertypeInjector, sortModelProvider);
  }
}
