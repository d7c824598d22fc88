/*
 * Fills the injectable fields of an InboxReccomendedFragment. The FabMenuFragment base injector
 * runs first, then four providers supply a LoyaltyApi, a BannerApi, a DeliveryHelper and a
 * UserSession. The constructor only stores the providers, and create is a static factory for it.
 * Nothing is fetched until injectMembers, and each call asks every provider again, so whether
 * objects are shared between fragments depends on the providers.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.BannerApi;
import pl.com.ralmetra.centauros4.basic.api.LoyaltyApi;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class InboxReccomendedFragmentInjector
    implements MembersInjector<InboxReccomendedFragment> {
  private final MembersInjector<FabMenuFragment> baseInjector;
  private final Provider<LoyaltyApi> recommendationProvider;
  private final Provider<BannerApi> offersProvider;
  private final Provider<DeliveryHelper> productsProvider;
  private final Provider<UserSession> customerDataProvider;

  public InboxReccomendedFragmentInjector(
      MembersInjector<FabMenuFragment> baseInjector,
      Provider<LoyaltyApi> recommendationProvider,
      Provider<BannerApi> offersProvider,
      Provider<DeliveryHelper> productsProvider,
      Provider<UserSession> customerDataProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and surfaces as a NullPointerException in the first injectMembers call.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert recommendationProvider != null;
    this.recommendationProvider = recommendationProvider;
    assert offersProvider != null;
    this.offersProvider = offersProvider;
    assert productsProvider != null;
    this.productsProvider = productsProvider;
    assert customerDataProvider != null;
    this.customerDataProvider = customerDataProvider;
  }

  @Override
  public void injectMembers(InboxReccomendedFragment instance) {
    // A null fragment is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first so superclass state is in place before the subclass fields are set.
    baseInjector.injectMembers(instance);
    instance.loyaltyApi = recommendationProvider.get();
    instance.bannerService = offersProvider.get();
    // Go by the types: the DeliveryHelper from productsProvider lands in session and the
    // UserSession from customerDataProvider lands in profile.
    instance.session = productsProvider.get();
    instance.profile = customerDataProvider.get();
  }

  public static MembersInjector<InboxReccomendedFragment> create(
      MembersInjector<FabMenuFragment> baseInjector,
      Provider<LoyaltyApi> recommendationProvider,
      Provider<BannerApi> offersProvider,
      Provider<DeliveryHelper> productsProvider,
      Provider<UserSession> customerDataProvider) {
    return new InboxReccomendedFragmentInjector(
        baseInjector,
        recommendationProvider,
        offersProvider,
        productsProvider,
        customerDataProvider);
  }
}
