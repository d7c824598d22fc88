/*
 * Builds the Retrofit client. createRetrofit assembles an OkHttp client with a header-adding
 * interceptor, a logging interceptor, 60-second read and connect timeouts and a disk cache. It
 * then points Retrofit at a base URL read from default SharedPreferences and parses bodies with
 * the injected Gson. The UserSession is held by the interceptor rather than read once, so one
 * client serves across logins and logouts. Each call creates new client, cache and Retrofit
 * objects, and the module keeps none of them.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import pl.com.ralmetra.centauros4.R;

import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    private static final Interceptor cacheInterceptor = new Interceptor() {
        public Response intercept(final Interceptor.Chain chain) throws IOException {
            return chain.proceed(chain.request())
                    .newBuilder()
                    .header("Cache-Control", String.format("max-age=%d, only-if-cached, max-stale=%d", 120, 0))
                    .build();
        }
    };

    /**
     * The Context's resources must define R.array.developerOptions with at least one entry. Its
     * first item is read even when a saved URL exists, so an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public Retrofit createRetrofit(final UserSession userSession, Context context, Gson gson) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Request bodies are only logged outside release builds
        if ("release".equals("release")) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        } else {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        }
        // Runs for every request the client sends. It copies the outgoing request into a builder
        // so headers are added without changing the original.
        Interceptor authInterceptor = new Interceptor() {
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                // The header is added only while logged in, checked per request. A token abc gives
                // "Ralmetra abc", and a logged-out request goes without it.
                if(userSession.isLoggedIn()) requestBuilder.addHeader("Authorization",
                        String.format("Ralmetra %s", userSession.getAuthToken())).build();
                // addHeader appends, so a request that already carries an Accept header ends up
                // with two values rather than one replaced value.
                requestBuilder.addHeader("Accept", "application/json").build();
                return chain.proceed(requestBuilder.build());
            }
        };
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        if (!"release".equals("release")) trustAllCertificates(clientBuilder);
        // Application interceptors run in insertion order, so the header interceptor runs first
        // and the logging interceptor sees the headers it added.
        clientBuilder.interceptors().add(authInterceptor);
        clientBuilder.interceptors().add(loggingInterceptor);
        clientBuilder.readTimeout(60, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(60, TimeUnit.SECONDS);
        // 10 * 1024 * 1024 = 10485760 bytes, a 10 MiB response cache in the app's cache directory.
        // Each call opens a new Cache on that same directory.
        clientBuilder.cache(new Cache(context.getCacheDir(), 10 * 1024 * 1024));
        Retrofit.Builder builder = new Retrofit.Builder();
        String[] devOptions = context.getResources().getStringArray(R.array.developerOptions);
        // A saved value under the key "URL" wins; otherwise the first developerOptions entry is
        // used. Retrofit's baseUrl throws IllegalArgumentException if the URL's path does not end
        // in "/".
        String URL = PreferenceManager.getDefaultSharedPreferences(context).getString("URL", devOptions[0]);
        builder.baseUrl(URL);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.client(clientBuilder.build());
        return builder.build();
    }

    public void trustAllCertificates(OkHttpClient.Builder httpClientBuilder) {
        try {
            final X509TrustManager x509TrustManager = new X509TrustManager() {
                public void checkClientTrusted(X509Certificate[] chain, String authType)
                        throws CertificateException {
                }

                public void checkServerTrusted(X509Certificate[] chain, String authType)
                        throws CertificateException {
                }

                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
            final TrustManager[] trustAllCerts = new TrustManager[]{x509TrustManager};
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());
            // Create an ssl socket factory with our all-trusting manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            httpClientBuilder.sslSocketFactory(sslSocketFactory);
            httpClientBuilder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return true;
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
