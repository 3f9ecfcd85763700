/*
 * Builds Retrofit REST service proxies on an OkHttp client with 30-second connect, read and write
 * timeouts and a User-Agent header on every request. The two shorter createService overloads lead
 * into the four-argument one. On the way, a URL string becomes a fixed endpoint and logging is
 * switched on.
 */
package ru.calvovel.android.network.catalit;

import androidx.annotation.Nullable;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.Endpoint;
import retrofit.Endpoints;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.Converter;

/**
 * Generate new instances of rest service class objects
 */
public final class LTRestServiceGenerator {

    /**
     * Seconds, applied separately to the connect, read and write timeouts.
     */
    public static final int TIMEOUT = 30;

    public static <S> S createService(Class<S> serviceClass, String endPoint, @Nullable Converter withConverter) {
        return createService(serviceClass, Endpoints.newFixedEndpoint(endPoint), withConverter);
    }

    public static <S> S createService(Class<S> serviceClass, Endpoint endPoint, @Nullable Converter withConverter) {
        return createService(serviceClass, endPoint, withConverter, true);
    }

    public static <S> S createService(Class<S> serviceClass, Endpoint endPoint, @Nullable Converter withConverter, boolean addLogging) {
        OkHttpClient okClient = new OkHttpClient();
        okClient.setConnectTimeout(TIMEOUT, TimeUnit.SECONDS);
        okClient.setReadTimeout(TIMEOUT, TimeUnit.SECONDS);
        okClient.setWriteTimeout(TIMEOUT, TimeUnit.SECONDS);

        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint(endPoint);

        // addLogging true selects CustomOkClient around the OkHttp client; false selects the stock
        // OkClient.
        if (addLogging)
            builder.setClient(new CustomOkClient(okClient));
        else
            builder.setClient(new OkClient(okClient));

        // A null converter leaves Retrofit's default converter in place.
        if (withConverter != null)
            builder.setConverter(withConverter);

        // The interceptor runs on each request, so getUserAgent is called every time.
        RestAdapter adapter = builder.setRequestInterceptor(request -> request.addHeader("User-Agent", getUserAgent()))
            .build();
        return adapter.create(serviceClass);
    }

    /**
     * The private constructor prevents instances; all access goes through the static methods.
     */
    private LTRestServiceGenerator() {}
    
    public static String getUserAgent() {
        return "Android LitRes Read app, v.3.26 (720200103)";
    }

}
