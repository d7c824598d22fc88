/*
 * Fills a RichContentFragment: the FabMenuFragment injector sets the inherited fields, then
 * productApi gets a ProductService from its provider. The static create factory is equivalent to
 * the constructor.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.ProductService;

public final class RichContentFragmentInjector implements MembersInjector<RichContentFragment> {
  private final MembersInjector<FabMenuFragment> superInjector;
  private final Provider<ProductService> productApi;

  public RichContentFragmentInjector(
      MembersInjector<FabMenuFragment> superInjector, Provider<ProductService> productApi) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert productApi != null;
    this.productApi = productApi;
  }

  @Override
  public void injectMembers(RichContentFragment instance) {
    // A null target raises a NullPointerException and nothing is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    // The field is set after the parent injector has finished, and it is read from the provider on
    // every call.
    instance.productApi = productApi.get();
  }

  public static MembersInjector<RichContentFragment> create(
      MembersInjector<FabMenuFragment> superInjector, Provider<ProductService> productApi) {
    return new RichContentFragmentInjector(superInjector, productApi);
  }
}
