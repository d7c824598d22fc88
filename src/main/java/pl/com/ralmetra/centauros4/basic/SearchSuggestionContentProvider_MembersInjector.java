package pl.com.ralmetra.centauros4.basic;

import android.content.ContentProvider;

import a.b_2;
import b.a.a_2;
import pl.com.ralmetra.centauros4.basic.api.SearchService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;

/**
 * Fills suggestionApi and searchParams on the provider, so those fields must stay non-private.
 */
public final class SearchSuggestionContentProvider_MembersInjector implements b_2<SearchSuggestionContentProvider> {
  private final b_2<ContentProvider> contentProviderInjector;
  private final a_2<SearchService> searchServiceProvider;
  private final a_2<DeliveryHelper> searchParamsProvider;

  public SearchSuggestionContentProvider_MembersInjector(
      b_2<ContentProvider> contentProviderInjector,
      a_2<SearchService> searchServiceProvider,
      a_2<DeliveryHelper> searchParamsProvider) {
    // These null checks apply only when assertions are enabled.
    assert contentProviderInjector != null;
    this.contentProviderInjector = contentProviderInjector;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
    assert searchParamsProvider != null;
    this.searchParamsProvider = searchParamsProvider;
  }

  @Override
  public void a(SearchSuggestionContentProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    contentProviderInjector.a(instance);
    instance.suggestionApi = searchServiceProvider.a();
    instance.searchParams = searchParamsProvider.a();
  }

  public static b_2<SearchSuggestionContentProvider> create(
      b_2<ContentProvider> contentProviderInjector,
      a_2<SearchService> searchServiceProvider,
      a_2<DeliveryHelper> searchParamsProvider) {
    return new SearchSuggestionContentProvider_MembersInjector(
        contentProviderInjector, searchServiceProvider, searchParamsProvider);
  }
}
