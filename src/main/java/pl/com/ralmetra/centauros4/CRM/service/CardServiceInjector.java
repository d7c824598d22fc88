/*
 * Sets the cardStore field of a CardService: the HostApduService base injector runs first, then a
 * UserSession is taken from the provider. Each injectMembers call fetches again and replaces any
 * earlier value.
 */
package pl.com.ralmetra.centauros4.CRM.service;

import android.nfc.cardemulation.HostApduService;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class CardServiceInjector implements MembersInjector<CardService> {
  private final MembersInjector<HostApduService> baseInjector;
  private final Provider<UserSession> cardStoreProvider;

  public CardServiceInjector(
      MembersInjector<HostApduService> baseInjector, Provider<UserSession> cardStoreProvider) {
    // Null checks here happen only with assertions enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert cardStoreProvider != null;
    this.cardStoreProvider = cardStoreProvider;
  }

  @Override
  public void injectMembers(CardService instance) {
    // A null service is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.cardStore = cardStoreProvider.get();
  }

  public static MembersInjector<CardService> create(
      MembersInjector<HostApduService> baseInjector, Provider<UserSession> cardStoreProvider) {
    return new CardServiceInjector(baseInjector, cardStoreProvider);
  }
}
