/*
 * Dagger members injector for CategoryActivity. injectMembers first lets the RalmetraBaseActivity
 * injector fill the inherited fields, then assigns sortModel from its provider, so the subclass
 * field is set last; create only wraps the constructor.
 */
package pl.com.ralmetra.centauros4.category;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.model.SortModel;

/**
 * Sets sortModel on a CategoryActivity, after the RalmetraBaseActivity members have been filled.
 */
public final class CategoryActivityMembersInjector implements MembersInjector<CategoryActivity> {
  private final MembersInjector<RalmetraBaseActivity> parentMembersInjector;
  private final Provider<SortModel> sortModelProvider;

  public CategoryActivityMembersInjector(MembersInjector<RalmetraBaseActivity> parentMembersInjector, Provider<SortModel> sortModelProvider) {
    // These null checks are asserts and run only when assertions are enabled; otherwise a null
    // provider surfaces later as a NullPointerException in injectMembers.
    assert parentMembersInjector != null;
    this.parentMembersInjector = parentMembersInjector;
    assert sortModelProvider != null;
    this.sortModelProvider = sortModelProvider;
  }

  @Override
  public void injectMembers(CategoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentMembersInjector.injectMembers(instance);
    // get() is called again on each injection, so whether activities share one SortModel depends
    // on how the provider is scoped.
    instance.sortModel = sortModelProvider.get();
  }

  public static MembersInjector<CategoryActivity> create(MembersInjector<RalmetraBaseActivity> parentMembersInjector, Provider<SortModel> sortModelProvider) {
      return new CategoryActivityMembersInjector(parentMembersInjector, sortModelProvider);
  }
}
