/*
 * Builds Retrofit service proxies. Each build makes a fresh OkHttpClient with 30-second connect,
 * read and write timeouts. It wraps that client in the throttling CustomOkClient by default, or in
 * a plain OkClient on request. It sets the converter if one is given and adds a User-Agent header
 * to every request.
 */
package ru.calvovel.catalit;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.Endpoint;
import retrofit.Endpoints;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.Converter;

public final class LTRestServiceGenerator {

    /**
     * In seconds, as passed with TimeUnit.SECONDS below.
     */
    public static final int TIMEOUT = 30;

    private LTRestServiceGenerator() {
    }

    public static <S> S createService(Class<S> serviceClass, String domain, Converter converter) {
        // Wraps the domain string in a fixed endpoint; this overload and the next both choose the
        // throttling client.
        return createService(serviceClass, Endpoints.newFixedEndpoint(domain), converter, true);
    }

    public static <S> S createService(Class<S> serviceClass,
                                      Endpoint endPoint, Converter converter) {
        return createService(serviceClass, endPoint, converter, true);
    }

    public static <S> S createService(Class<S> serviceClass, Endpoint endPoint,
                                      Converter converter, boolean customClient) {
        // A new client per service means each throttled service gets its own request counts and
        // its own scheduler thread.
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setConnectTimeout(TIMEOUT, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(TIMEOUT, TimeUnit.SECONDS);
        okHttpClient.setWriteTimeout(TIMEOUT, TimeUnit.SECONDS);

        RestAdapter.Builder builder = new RestAdapter.Builder().setEndpoint(endPoint);
        if (customClient) {
            builder.setClient(new CustomOkClient(okHttpClient));
        } else {
            builder.setClient(new OkClient(okHttpClient));
        }
        // A null converter leaves Retrofit's default converter in place.
        if (converter != null) {
            builder.setConverter(converter);
        }
        // The interceptor runs on every request, so the User-Agent is read from the current
        // configuration each time, not once at build time.
        builder.setRequestInterceptor(requestFacade ->
                requestFacade.addHeader("User-Agent", getUserAgent()));

        RestAdapter adapter = builder.build();
        return adapter.create(serviceClass);
    }

    public static String getUserAgent() {
        LTCatalitClient client = LTCatalitClient.getInstance();
        return client.getConfiguration().getUserAgentGenerator().getUserAgent();
    }
}
