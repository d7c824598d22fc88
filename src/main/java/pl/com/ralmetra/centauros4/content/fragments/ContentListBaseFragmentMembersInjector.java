/*
 * Injects a ContentListBaseFragment. The FabMenuFragment injector fills the inherited fields
 * first, then the LoyaltyApi provider supplies contentService. create only forwards to the
 * constructor.
 */
package pl.com.ralmetra.centauros4.content.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.LoyaltyApi;

public final class ContentListBaseFragmentMembersInjector implements MembersInjector<ContentListBaseFragment> {
  private final MembersInjector<FabMenuFragment> baseMembersInjector;

  private final Provider<LoyaltyApi> contentServiceProvider;

  public ContentListBaseFragmentMembersInjector(
      MembersInjector<FabMenuFragment> baseMembersInjector,
      Provider<LoyaltyApi> contentServiceProvider) {
    // Checked only when assertions are enabled at run time; otherwise a null argument is stored
    // and fails later in injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert contentServiceProvider != null;
    this.contentServiceProvider = contentServiceProvider;
  }

  @Override
  public void injectMembers(ContentListBaseFragment instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.contentService = contentServiceProvider.get();
  }

  public static MembersInjector<ContentListBaseFragment> create(
      MembersInjector<FabMenuFragment> baseMembersInjector,
      Provider<LoyaltyApi> contentServiceProvider) {
    return new ContentListBaseFragmentMembersInjector(baseMembersInjector, contentServiceProvider);
  }
}
