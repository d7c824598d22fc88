/*
 * Fills SearchSuggestionContentProvider's two injectable fields. injectMembers runs the
 * ContentProvider-side injector, then assigns the search service and the delivery helper from
 * their providers. Both fields are set directly from here, so they cannot be private.
 */
package pl.com.ralmetra.centauros4.basic;

import android.content.ContentProvider;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.api.SearchService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;

public final class SearchSuggestionContentProvider_MembersInjector implements MembersInjector<SearchSuggestionContentProvider> {
  private final MembersInjector<ContentProvider> contentProviderInjector;
  private final Provider<SearchService> searchServiceProvider;
  private final Provider<DeliveryHelper> searchParamsProvider;

  /**
   * The asserts act only when assertions are enabled; otherwise a null provider fails later, at
   * get().
   */
  public SearchSuggestionContentProvider_MembersInjector(
      MembersInjector<ContentProvider> contentProviderInjector,
      Provider<SearchService> searchServiceProvider,
      Provider<DeliveryHelper> searchParamsProvider) {
    assert contentProviderInjector != null;
    this.contentProviderInjector = contentProviderInjector;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
    assert searchParamsProvider != null;
    this.searchParamsProvider = searchParamsProvider;
  }

  @Override
  public void injectMembers(SearchSuggestionContentProvider instance) {
    // A null instance fails at once with a clear message rather than inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    contentProviderInjector.injectMembers(instance);
    instance.suggestionApi = searchServiceProvider.get();
    instance.searchParams = searchParamsProvider.get();
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<SearchSuggestionContentProvider> create(
      MembersInjector<ContentProvider> contentProviderInjector,
      Provider<SearchService> searchServiceProvider,
      Provider<DeliveryHelper> searchParamsProvider) {
    return new SearchSuggestionContentProvider_MembersInjector(
        contentProviderInjector, searchServiceProvider, searchParamsProvider);
  }
}
