package pl.com.ralmetra.centauros4.category;

import a.b_2;

import b.a.a_2;

import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.model.SortModel;

/**
 * Sets sortModel on a CategoryActivity, after the RalmetraBaseActivity members have been filled.
 */
public final class CategoryActivityMembersInjector implements b_2<CategoryActivity> {
  private final b_2<RalmetraBaseActivity> parentMembersInjector;
  private final a_2<SortModel> sortModelProvider;

  public CategoryActivityMembersInjector(b_2<RalmetraBaseActivity> parentMembersInjector, a_2<SortModel> sortModelProvider) {
    // These checks only act when assertions are enabled. Otherwise a null provider is stored as
    // is.
    assert parentMembersInjector != null;
    this.parentMembersInjector = parentMembersInjector;
    assert sortModelProvider != null;
    this.sortModelProvider = sortModelProvider;
  }

  @Override
  public void a(CategoryActivity instance) {
    // A null instance fails here with a message, not later in the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are filled before this class's own field.
    parentMembersInjector.a(instance);
    // This assigns the field directly, so sortModel must stay package-visible in CategoryActivity.
    instance.sortModel = sortModelProvider.a();
  }

  public static b_2<CategoryActivity> create(b_2<RalmetraBaseActivity> parentMembersInjector, a_2<SortModel> sortModelProvider) {
      return new CategoryActivityMembersInjector(parentMembersInjector, sortModelProvider);
  }
}
