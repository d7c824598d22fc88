package pl.com.ralmetra.centauros4.widget;

import android.appwidget.AppWidgetProvider;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

/**
 * Fills BarcodeWidget's dependencies for Dagger. injectMembers first runs the injector for
 * AppWidgetProvider, then sets the widget's package-private component field from the UserSession
 * provider. BarcodeWidget calls this through the app component at the start of onUpdate.
 */
public final class BarcodeWidget_MembersInjector implements MembersInjector<BarcodeWidget> {
  private final MembersInjector<AppWidgetProvider> parentInjector;
  private final Provider<UserSession> componentProvider;

  public BarcodeWidget_MembersInjector(
      MembersInjector<AppWidgetProvider> parentInjector,
      Provider<UserSession> componentProvider) {
    // These asserts only check anything when assertions are enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public void injectMembers(BarcodeWidget instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // A new get() call runs on each injection, so the provider's scope decides whether the session
    // object is shared.
    instance.component = componentProvider.get();
  }

  public static MembersInjector<BarcodeWidget> create(
      MembersInjector<AppWidgetProvider> parentInjector,
      Provider<UserSession> componentProvider) {
    return new BarcodeWidget_MembersInjector(parentInjector, componentProvider);
  }
}
