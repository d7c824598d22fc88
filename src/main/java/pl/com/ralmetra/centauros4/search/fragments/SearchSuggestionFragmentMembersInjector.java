/*
 * Dagger members injector for the suggestion fragment: it first runs the injector for
 * FabMenuFragment so that base-class fields are filled, then assigns the search service, product
 * service and delivery helper from their providers into the fragment's package-private fields.
 * Each provider is asked for a value on every injectMembers call, and create builds an injector
 * from the four dependencies.
 */
package pl.com.ralmetra.centauros4.search.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.api.SearchService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;

public final class SearchSuggestionFragmentMembersInjector implements MembersInjector<SearchSuggestionFragment> {
  private final MembersInjector<FabMenuFragment> superInjector;
  private final Provider<SearchService> searchApiProvider;
  private final Provider<ProductService> appSettingsProvider;
  private final Provider<DeliveryHelper> userSessionProvider;

  public SearchSuggestionFragmentMembersInjector(MembersInjector<FabMenuFragment> superInjector, Provider<SearchService> searchApiProvider, Provider<ProductService> appSettingsProvider, Provider<DeliveryHelper> userSessionProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise null arguments are
    // stored as given.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert searchApiProvider != null;
    this.searchApiProvider = searchApiProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(SearchSuggestionFragment instance) {  
    // A null fragment fails at once with a clear message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs before the subclass fields are assigned.
    superInjector.injectMembers(instance);  
    // Whether each get returns a shared or a new instance depends on the provider's binding.
    instance.searchApi = searchApiProvider.get();
    instance.appSettings = appSettingsProvider.get();
    instance.userSession = userSessionProvider.get();
  }

  public static MembersInjector<SearchSuggestionFragment> create(MembersInjector<FabMenuFragment> superInjector, Provider<SearchService> searchApiProvider, Provider<ProductService> appSettingsProvider, Provider<DeliveryHelper> userSessionProvider) {  
      return new SearchSuggestionFragmentMembersInjector(superInjector, searchApiProvider, appSettingsProvider, userSessionProvider);
  }
}
