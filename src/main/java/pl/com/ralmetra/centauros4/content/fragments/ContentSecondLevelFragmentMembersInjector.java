/*
 * Dagger member injection for ContentSecondLevelFragment: the Fragment-level injector runs first,
 * then the contentService field gets a LoyaltyApi instance from the provider. Callers get an
 * instance through create, which only forwards both arguments to the constructor.
 */
package pl.com.ralmetra.centauros4.content.fragments;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.api.LoyaltyApi;

/**
 * Internal dependency injection.
 */
public final class ContentSecondLevelFragmentMembersInjector implements MembersInjector<ContentSecondLevelFragment> {

    /**
     * Injects whatever the Fragment supertype declares, so its members are set before this class's
     * own field.
     */
    private final MembersInjector<Fragment> membersInjector;
    private final Provider<LoyaltyApi> presenterProvider;

    public ContentSecondLevelFragmentMembersInjector(MembersInjector<Fragment> membersInjector,
                                                       Provider<LoyaltyApi> presenterProvider) {
        // These asserts are checked only when the JVM runs with assertions enabled; otherwise null
        // arguments pass through silently.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ContentSecondLevelFragment instance) {
        // A null fragment is rejected before any injection is attempted, so neither injector ever
        // sees it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        membersInjector.injectMembers(instance);
        // The service is assigned only after supertype injection finishes, so any fragment member
        // set by the supertype injector is already in place at this point.
        instance.contentService = presenterProvider.get();
    }

    public static MembersInjector<ContentSecondLevelFragment> create(
            MembersInjector<Fragment> membersInjector, Provider<LoyaltyApi> presenterProvider) {
        return new ContentSecondLevelFragmentMembersInjector(membersInjector, presenterProvider);
    }
}
