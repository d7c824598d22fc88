/*
 * Fills the injected fields of a SingleContentActivity. The base activity's injector runs first,
 * then the LoyaltyApi and PromotionService providers supply contentService and productService. The
 * static create method only forwards to the constructor.
 */
package pl.com.ralmetra.centauros4.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.api.LoyaltyApi;
import pl.com.ralmetra.centauros4.basic.api.PromotionService;

public final class SingleContentActivityMembersInjector implements MembersInjector<SingleContentActivity> {
  private final MembersInjector<RalmetraBaseActivity> baseMembersInjector;

  private final Provider<LoyaltyApi> contentServiceProvider;

  private final Provider<PromotionService> productServiceProvider;

  public SingleContentActivityMembersInjector(
      MembersInjector<RalmetraBaseActivity> baseMembersInjector,
      Provider<LoyaltyApi> contentServiceProvider,
      Provider<PromotionService> productServiceProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and surfaces later as a NullPointerException in injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert contentServiceProvider != null;
    this.contentServiceProvider = contentServiceProvider;
    assert productServiceProvider != null;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public void injectMembers(SingleContentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected before this class's own, and each provider's get() is called once
    // per injection.
    baseMembersInjector.injectMembers(instance);
    instance.contentService = contentServiceProvider.get();
    instance.productService = productServiceProvider.get();
  }

  public static MembersInjector<SingleContentActivity> create(
      MembersInjector<RalmetraBaseActivity> baseMembersInjector,
      Provider<LoyaltyApi> contentServiceProvider,
      Provider<PromotionService> productServiceProvider) {
    return new SingleContentActivityMembersInjector(
        baseMembersInjector, contentServiceProvider, productServiceProvider);
  }
}
