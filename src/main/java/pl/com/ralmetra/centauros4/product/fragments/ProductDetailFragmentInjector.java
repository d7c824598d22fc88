/*
 * Fills a ProductDetailFragment. The plain Fragment injector runs first for the inherited fields,
 * then three fields are set from their providers. The provider field names do not match the target
 * fields: session feeds the DeliveryHelper field settings, and commentSession feeds the
 * UserSession field session.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class ProductDetailFragmentInjector implements MembersInjector<ProductDetailFragment> {
  private final MembersInjector<Fragment> superInjector;
  private final Provider<ProductService> productApi;
  private final Provider<DeliveryHelper> session;
  private final Provider<UserSession> commentSession;

  public ProductDetailFragmentInjector(MembersInjector<Fragment> superInjector,
      Provider<ProductService> productApi, Provider<DeliveryHelper> session,
      Provider<UserSession> commentSession) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert productApi != null;
    this.productApi = productApi;
    assert session != null;
    this.session = session;
    assert commentSession != null;
    this.commentSession = commentSession;
  }

  @Override
  public void injectMembers(ProductDetailFragment instance) {
    // A null instance throws a NullPointerException before the parent injector or any provider
    // runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    instance.productService = productApi.get();
    // The DeliveryHelper provider, held as session, goes into the settings field.
    instance.settings = session.get();
    // The UserSession provider, held as commentSession, goes into the session field.
    instance.session = commentSession.get();
  }

  public static MembersInjector<ProductDetailFragment> create(
      MembersInjector<Fragment> superInjector, Provider<ProductService> productApi,
      Provider<DeliveryHelper> session, Provider<UserSession> commentSession) {
    return new ProductDetailFragmentInjector(superInjector, productApi, session, commentSession);
  }
}
