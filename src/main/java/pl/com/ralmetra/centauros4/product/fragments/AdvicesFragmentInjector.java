/*
 * Fills an AdvicesFragment by running the FabMenuFragment injector for the inherited fields and
 * then setting apiService from the ProductService provider. The static create factory builds the
 * same injector as the constructor.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.ProductService;

public final class AdvicesFragmentInjector implements MembersInjector<AdvicesFragment> {
  private final MembersInjector<FabMenuFragment> superInjector;
  private final Provider<ProductService> productApi;

  public AdvicesFragmentInjector(
      MembersInjector<FabMenuFragment> superInjector, Provider<ProductService> productApi) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert productApi != null;
    this.productApi = productApi;
  }

  @Override
  public void injectMembers(AdvicesFragment instance) {
    // A null instance throws a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    // The parent injector has already run, so inherited fields are set before this subclass field.
    instance.apiService = productApi.get();
  }

  public static MembersInjector<AdvicesFragment> create(
      MembersInjector<FabMenuFragment> superInjector, Provider<ProductService> productApi) {
    return new AdvicesFragmentInjector(superInjector, productApi);
  }
}
