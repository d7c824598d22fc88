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

import pl.com.ralmetra.centauros4.R;

import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    private static final okhttp3.t cacheInterceptor = new okhttp3.t() {
        public okhttp3.ab a(final okhttp3.t.a_2 chain) throws IOException {
            return chain.a(chain.a())
                    .i()
                    .a("Cache-Control", String.format("max-age=%d, only-if-cached, max-stale=%d", 120, 0))
                    .a();
        }
    };

    /**
     * Builds a new client and Retrofit on each call. The base URL is read once, here. The login
     * state is read again on every request.
     */
    public Retrofit createRetrofit(final UserSession userSession, Context context, Gson gson) {
        okhttp3.a.a_2 loggingInterceptor = new okhttp3.a.a_2();
        // Request bodies are only logged outside release builds
        if ("release".equals("release")) {
            loggingInterceptor.a(okhttp3.a.a_2.a_3.NONE);
        } else {
            loggingInterceptor.a(okhttp3.a.a_2.a_3.BODY);
        }
        okhttp3.t authInterceptor = new okhttp3.t() {
            public okhttp3.ab a(okhttp3.t.a_2 chain) throws IOException {
                okhttp3.z.a_2 requestBuilder = chain.a().e();
                // The header is added only while logged in, checked per request. A token abc gives
                // "Ralmetra abc", and a logged-out request goes without it.
                if(userSession.isLoggedIn()) requestBuilder.b("Authorization",
                        String.format("Ralmetra %s", userSession.getAuthToken())).a();
                requestBuilder.b("Accept", "application/json").a();
                return chain.a(requestBuilder.a());
            }
        };
        okhttp3.w.a_2 clientBuilder = new okhttp3.w.a_2();
        if (!"release".equals("release")) trustAllCertificates(clientBuilder);
        // The auth interceptor is added before the logging one, so it comes first in that list.
        clientBuilder.a().add(authInterceptor);
        clientBuilder.a().add(loggingInterceptor);
        // Both timeouts are 60 seconds.
        clientBuilder.b(60, TimeUnit.SECONDS);
        clientBuilder.a(60, TimeUnit.SECONDS);
        // 10 * 1024 * 1024 = 10,485,760 bytes, kept under the app cache directory.
        clientBuilder.a(new okhttp3.c_2(context.getCacheDir(), 10 * 1024 * 1024));
        Retrofit.Builder builder = new Retrofit.Builder();
        // developerOptions must have at least one entry. devOptions[0] is read even when the URL
        // preference is already set.
        String[] devOptions = context.getResources().getStringArray(R.array.developerOptions);
        String URL = PreferenceManager.getDefaultSharedPreferences(context).getString("URL", devOptions[0]);
        // Retrofit rejects a base URL that does not end in '/', so a stored URL preference must
        // keep its trailing slash.
        builder.baseUrl(URL);
        // The converter uses the injected Gson, so JSON handling follows that instance's
        // configuration.
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.client(clientBuilder.b());
        return builder.build();
    }

    public void trustAllCertificates(okhttp3.w.a_2 httpClientBuilder) {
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
            httpClientBuilder.a(sslSocketFactory);
            httpClientBuilder.a(new HostnameVerifier() {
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
