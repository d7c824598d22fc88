package pl.com.ralmetra.centauros4.news.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.BannerApi;
import pl.com.ralmetra.centauros4.basic.api.NewsApi;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.util.ExpiringCache;

/**
 * Fills the injected fields of NewsFragment: first the FabMenuFragment members through supertype,
 * then newsService, bannerLoader, preferences and userSession, each fetched from its own provider
 * on every injectMembers call. create is a static factory that returns a new injector with the
 * same four providers and supertype.
 */
public final class NewsFragmentInjector implements MembersInjector<NewsFragment> {
  private final MembersInjector<FabMenuFragment> supertype;

  private final Provider<NewsApi> newsServiceProvider;

  private final Provider<BannerApi> bannerLoaderProvider;

  private final Provider<DeliveryHelper> preferencesProvider;

  private final Provider<ExpiringCache> userSessionProvider;

  public NewsFragmentInjector(
      MembersInjector<FabMenuFragment> supertype,
      Provider<NewsApi> newsServiceProvider,
      Provider<BannerApi> bannerLoaderProvider,
      Provider<DeliveryHelper> preferencesProvider,
      Provider<ExpiringCache> userSessionProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, at its first get().
    assert supertype != null;
    this.supertype = supertype;
    assert newsServiceProvider != null;
    this.newsServiceProvider = newsServiceProvider;
    assert bannerLoaderProvider != null;
    this.bannerLoaderProvider = bannerLoaderProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // A null fragment is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled before this class's own fields.
    supertype.injectMembers(instance);
    instance.newsService = newsServiceProvider.get();
    instance.bannerLoader = bannerLoaderProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.userSession = userSessionProvider.get();
  }

  public static MembersInjector<NewsFragment> create(
      MembersInjector<FabMenuFragment> supertype,
      Provider<NewsApi> newsServiceProvider,
      Provider<BannerApi> bannerLoaderProvider,
      Provider<DeliveryHelper> preferencesProvider,
      Provider<ExpiringCache> userSessionProvider) {
    return new NewsFragmentInjector(
        supertype, newsServiceProvider, bannerLoaderProvider, preferencesProvider, userSessionProvider);
  }
}
