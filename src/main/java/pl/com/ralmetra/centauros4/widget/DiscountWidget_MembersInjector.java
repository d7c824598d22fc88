package pl.com.ralmetra.centauros4.widget;

import android.appwidget.AppWidgetProvider;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.api.UserService;

/**
 * Fills DiscountWidget's dependencies for Dagger: the injector for AppWidgetProvider runs first,
 * then the component and crmHelper fields are set from their providers. Both fields are
 * package-private, which lets this class assign them directly. DiscountWidget calls this from
 * onUpdate through the app component.
 */
public final class DiscountWidget_MembersInjector implements MembersInjector<DiscountWidget> {
  private final MembersInjector<AppWidgetProvider> parentInjector;
  private final Provider<UserSession> componentProvider;
  private final Provider<UserService> crmHelperProvider;

  public DiscountWidget_MembersInjector(
      MembersInjector<AppWidgetProvider> parentInjector,
      Provider<UserSession> componentProvider,
      Provider<UserService> crmHelperProvider) {
    // These null checks only run when assertions are enabled; a null provider would otherwise fail
    // later, in injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
    assert crmHelperProvider != null;
    this.crmHelperProvider = crmHelperProvider;
  }

  @Override
  public void injectMembers(DiscountWidget instance) {
    // Rejects a null target at once instead of failing partway through the injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the fields are set, so the AppWidgetProvider part is injected first.
    parentInjector.injectMembers(instance);
    instance.component = componentProvider.get();
    instance.crmHelper = crmHelperProvider.get();
  }

  /**
   * A static factory that gives the same result as calling the constructor directly.
   */
  public static MembersInjector<DiscountWidget> create(
      MembersInjector<AppWidgetProvider> parentInjector,
      Provider<UserSession> componentProvider,
      Provider<UserService> crmHelperProvider) {
    return new DiscountWidget_MembersInjector(parentInjector, componentProvider, crmHelperProvider);
  }
}
