/*
 * Yields the Retrofit client from NetworkModule.createRetrofit, resolving the session, Context and
 * Gson providers on each get(). createRetrofit builds a fresh OkHttp client, disk cache and
 * Retrofit each time, so every get() returns a new instance. A null from the module becomes a
 * NullPointerException.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import android.content.Context;
import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<UserSession> settingsProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Gson> gsonProvider;

  /**
   * Each provider is asserted non-null only when assertions are enabled. Otherwise a null fails at
   * get().
   */
  public RetrofitFactory(NetworkModule module, Provider<UserSession> settingsProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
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
  public Retrofit get() {
    // The UserSession passed here stays referenced by the client's header interceptor for the life
    // of the returned Retrofit. Replacing the session binding later does not affect clients
    // already built.
    Retrofit provided = module.createRetrofit(settingsProvider.get(), contextProvider.get(), gsonProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(NetworkModule module, Provider<UserSession> settingsProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new RetrofitFactory(module, settingsProvider, contextProvider, gsonProvider);
  }
}
