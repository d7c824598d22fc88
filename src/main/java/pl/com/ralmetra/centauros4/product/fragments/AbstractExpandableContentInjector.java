/*
 * Fills the injectable fields of an AbstractExpandableContent in two steps: the FabMenuFragment
 * injector first sets the inherited fields, then the component field receives a ProductService
 * taken from its provider. The static create factory only calls the constructor, so both ways of
 * building it give the same injector.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.ProductService;

public final class AbstractExpandableContentInjector implements MembersInjector<AbstractExpandableContent> {
  private final MembersInjector<FabMenuFragment> superInjector;
  private final Provider<ProductService> productApi;

  public AbstractExpandableContentInjector(
      MembersInjector<FabMenuFragment> superInjector, Provider<ProductService> productApi) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert productApi != null;
    this.productApi = productApi;
  }

  @Override
  public void injectMembers(AbstractExpandableContent instance) {
    // A null instance fails at once with a NullPointerException, before either injection step
    // runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    // The provider is asked again on each injectMembers call, so whether two fragments share one
    // service depends on how that provider is scoped.
    instance.component = productApi.get();
  }

  public static MembersInjector<AbstractExpandableContent> create(
      MembersInjector<FabMenuFragment> superInjector, Provider<ProductService> productApi) {
    return new AbstractExpandableContentInjector(superInjector, productApi);
  }
}
