package pl.com.ralmetra.centauros4.content.fragments;

import android.support.v4.app.Fragment;

import a.b_2;
import b.a.a_2;

import pl.com.ralmetra.centauros4.basic.api.LoyaltyApi;

/**
 * Internal dependency injection.
 */
public final class ContentSecondLevelFragmentMembersInjector implements b_2<ContentSecondLevelFragment> {

    private final b_2<Fragment> membersInjector;
    private final a_2<LoyaltyApi> presenterProvider;

    /**
     * Both arguments are checked only when assertions are enabled. Otherwise a null is stored and
     * fails later, at the first injection.
     */
    public ContentSecondLevelFragmentMembersInjector(b_2<Fragment> membersInjector,
                                                       a_2<LoyaltyApi> presenterProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void a(ContentSecondLevelFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The Fragment members are injected before this class's own field, so base-class state is
        // in place when contentService is set.
        membersInjector.a(instance);
        instance.contentService = presenterProvider.a();
    }

    public static b_2<ContentSecondLevelFragment> create(
            b_2<Fragment> membersInjector, a_2<LoyaltyApi> presenterProvider) {
        return new ContentSecondLevelFragmentMembersInjector(membersInjector, presenterProvider);
    }
}
