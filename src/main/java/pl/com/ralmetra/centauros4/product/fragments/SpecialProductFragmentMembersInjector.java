/*
 * Dagger members injector for SpecialProductFragment: it first runs the injector for the
 * FabMenuFragment superclass, then sets the fragment's productApi field from a ProductService
 * provider. Instances come from create or the constructor, and injectMembers must be given a
 * non-null fragment.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.ProductService;

public final class SpecialProductFragmentMembersInjector implements MembersInjector<SpecialProductFragment> {
  private final MembersInjector<FabMenuFragment> baseMembersInjector;
  private final Provider<ProductService> productApiProvider;

  public SpecialProductFragmentMembersInjector(MembersInjector<FabMenuFragment> baseMembersInjector, Provider<ProductService> productApiProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise the arguments are stored
    // without a check.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert productApiProvider != null;
    this.productApiProvider = productApiProvider;
  }

  @Override
  public void injectMembers(SpecialProductFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, so they are already set when productApi is assigned.
    baseMembersInjector.injectMembers(instance);
    instance.productApi = productApiProvider.get();
  }

  public static MembersInjector<SpecialProductFragment> create(MembersInjector<FabMenuFragment> baseMembersInjector, Provider<ProductService> productApiProvider) {
    return new SpecialProductFragmentMembersInjector(baseMembersInjector, productApiProvider);
  }
}
