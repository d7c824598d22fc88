/*
 * Fills the contest fragment's two dependency fields from providers, after running the injector
 * for the fields inherited from FabMenuFragment. create is a static factory that only forwards its
 * arguments to the constructor.
 */
package pl.com.ralmetra.centauros4.contest.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.api.ContestApi;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.prefs.AppSettings;

public final class ContestRandomFragmentMembersInjector
    implements MembersInjector<ContestRandomFragment> {
  private final MembersInjector<FabMenuFragment> baseMembersInjector;
  private final Provider<ContestApi> contestServiceProvider;
  private final Provider<AppSettings> contestInfoStoreProvider;

  public ContestRandomFragmentMembersInjector(
      MembersInjector<FabMenuFragment> baseMembersInjector,
      Provider<ContestApi> contestServiceProvider,
      Provider<AppSettings> contestInfoStoreProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them a null provider is
    // stored and fails later, inside injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert contestServiceProvider != null;
    this.contestServiceProvider = contestServiceProvider;
    assert contestInfoStoreProvider != null;
    this.contestInfoStoreProvider = contestInfoStoreProvider;
  }

  @Override
  public void injectMembers(ContestRandomFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injector runs first, so the inherited fields are set before this class's own.
    baseMembersInjector.injectMembers(instance);
    // get() is called on every injection. Whether the fragment gets a new or a shared instance
    // depends on the provider's scope.
    instance.contestService = contestServiceProvider.get();
    instance.contestInfoStore = contestInfoStoreProvider.get();
  }

  public static MembersInjector<ContestRandomFragment> create(
      MembersInjector<FabMenuFragment> baseMembersInjector,
      Provider<ContestApi> contestServiceProvider,
      Provider<AppSettings> contestInfoStoreProvider) {
    return new ContestRandomFragmentMembersInjector(
        baseMembersInjector, contestServiceProvider, contestInfoStoreProvider);
  }
}
