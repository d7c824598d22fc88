package pl.com.ralmetra.centauros4.basic.provider;

import android.content.Context;
import com.google.gson.Gson;
import a.a.b_2;
import b.a.a_2;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import retrofit2.Retrofit;

/**
 * Asks module for a new Retrofit on every get(). Each call gets a separate client built from the
 * current URL preference.
 */
public final class RetrofitFactory implements b_2 {
  private final NetworkModule module;
  private final a_2<UserSession> settingsProvider;
  private final a_2<Context> contextProvider;
  private final a_2<Gson> gsonProvider;

  public RetrofitFactory(NetworkModule module, a_2<UserSession> settingsProvider,
      a_2<Context> contextProvider, a_2<Gson> gsonProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null is stored and fails at
    // get().
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public Retrofit get() {
    Retrofit provided = module.createRetrofit(settingsProvider.a(), contextProvider.a(), gsonProvider.a());
    // A null from module is turned into an immediate failure here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static b_2<Retrofit> create(NetworkModule module, a_2<UserSession> settingsProvider,
      a_2<Context> contextProvider, a_2<Gson> gsonProvider) {
    return new RetrofitFactory(module, settingsProvider, contextProvider, gsonProvider);
  }
}
