/*
 * Fills the injectable fields of an InboxRossneFragment after the FabMenuFragment base injector
 * has run, taking a CrmPromotionService, a UserSession and a DeliveryHelper from three providers.
 * Instances come from create or the constructor, which only keep the providers. Values are fetched
 * anew on every injectMembers call.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.CrmPromotionService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class InboxRossneFragmentInjector
        implements MembersInjector<InboxRossneFragment> {
    private final MembersInjector<FabMenuFragment> baseInjector;
    private final Provider<CrmPromotionService> productListProvider;
    private final Provider<UserSession> offersProvider;
    private final Provider<DeliveryHelper> customerDataProvider;

    public InboxRossneFragmentInjector(
            MembersInjector<FabMenuFragment> baseInjector,
            Provider<CrmPromotionService> productListProvider,
            Provider<UserSession> offersProvider,
            Provider<DeliveryHelper> customerDataProvider) {
        // Checked only with assertions enabled; with them off a null provider fails later, when
        // injectMembers calls get on it.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert productListProvider != null;
        this.productListProvider = productListProvider;
        assert offersProvider != null;
        this.offersProvider = offersProvider;
        assert customerDataProvider != null;
        this.customerDataProvider = customerDataProvider;
    }

    @Override
    public void injectMembers(InboxRossneFragment instance) {
        // Rejects a null fragment before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base injector must run before the subclass fields so the inherited members are set
        // first.
        baseInjector.injectMembers(instance);
        instance.service = productListProvider.get();
        // Go by the types: offersProvider supplies the UserSession for session and
        // customerDataProvider supplies the DeliveryHelper for dataStore.
        instance.session = offersProvider.get();
        instance.dataStore = customerDataProvider.get();
    }

    public static MembersInjector<InboxRossneFragment> create(
            MembersInjector<FabMenuFragment> baseInjector,
            Provider<CrmPromotionService> productListProvider,
            Provider<UserSession> offersProvider,
            Provider<DeliveryHelper> customerDataProvider) {
        return new InboxRossneFragmentInjector(
                baseInjector,
                productListProvider,
                offersProvider,
                customerDataProvider);
    }


}
