/*
 * Provides the download library with an HTTP client built on OkHttp, whose TLS trust comes from
 * certificate text in remote config. Each download request goes through connect, which runs a
 * synchronous ranged GET and keeps the Response in a field. The getters and close then read or
 * release that response, so connect has to come first. The static createOkHttpClient builds the
 * underlying client and is public.
 */
package ru.calvovel.android.network.catalit;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.downloader.httpclient.HttpClient;
import com.downloader.request.DownloadRequest;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ru.calvovel.android.utils.X509TrustManagerGenerator;

public class CustomHttpClient implements HttpClient, Cloneable {

    /**
     * In seconds; used for the connect, read and write timeouts alike.
     */
    private static final int TIMEOUT = 60;

    private final OkHttpClient okHttpClient;
    private Response response;

    private CustomHttpClient() {
        okHttpClient = createOkHttpClient();
    }

    /**
     * If building the trust manager throws GeneralSecurityException, the error goes to Crashlytics
     * and the builder keeps OkHttp's default socket factory and trust.
     */
    public static OkHttpClient createOkHttpClient() {
        X509TrustManagerGenerator x509TrustManagerGenerator = new X509TrustManagerGenerator();
        String trustedCertificatesBunch = LTRemoteConfigManager.getInstance().getString("litres_certificates");
        X509TrustManager x509TrustManager = null;
        try {
            x509TrustManager = x509TrustManagerGenerator.createManagerForCertificates(
                    X509TrustManagerGenerator.trustedCertificatesInputStream(trustedCertificatesBunch));
        } catch (GeneralSecurityException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        final OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS).
                        readTimeout(TIMEOUT, TimeUnit.SECONDS).
                        writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(chain -> {
                    Request request = chain.request();
                    return chain.proceed(request.newBuilder()
                            .header("User-Agent", LTRestServiceGenerator.getUserAgent())
                            .build());
                });
        if (x509TrustManager != null) {
            okBuilder.sslSocketFactory(systemDefaultSslSocketFactory(x509TrustManager), x509TrustManager);
        }
        return okBuilder.build();
    }

    /**
     * Any failure to build CustomSSLSocketFactory becomes an Error, which ordinary exception
     * handlers do not catch.
     */
    private static SSLSocketFactory systemDefaultSslSocketFactory(X509TrustManager x509TrustManager) {
        try {
            return new CustomSSLSocketFactory(x509TrustManager);
        } catch (Exception e) {
            throw new Error("No System TLS", e);
        }
    }

    public static CustomHttpClient newInstance() {
        return new CustomHttpClient();
    }

    /**
     * Shallow clone: the copy shares the OkHttpClient and starts with whatever response this
     * instance holds.
     */
    @Override
    public HttpClient clone() {
        try {
            return (CustomHttpClient) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    @Override
    public void connect(DownloadRequest request) throws IOException {
        // The Range header resumes from the bytes already written; for example, 1024 downloaded
        // bytes gives "bytes=1024-".
        final Request.Builder okRequestBuilder = new Request.Builder()
                .url(request.getUrl())
                .addHeader("Range", String.format(Locale.ENGLISH, "bytes=%d-",
                        request.getDownloadedBytes()))
                .addHeader("User-Agent", request.getUserAgent());
        addHeaders(request, okRequestBuilder);
        final Request okRequest = okRequestBuilder.build();
        Call call = okHttpClient.newCall(okRequest);
        // Blocks until the response headers arrive; FirebasePerfOkHttpClient also records the call
        // for performance monitoring.
        response = FirebasePerfOkHttpClient.execute(call);
    }

    @Override
    public int getResponseCode() {
        return response.code();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        try {
            // A response without a body causes a NullPointerException, which is rethrown as
            // IOException so callers handle one exception type.
            return response.body().byteStream();
        } catch (NullPointerException e) {
            throw new IOException(e);
        }
    }

    @Override
    public long getContentLength() {
        // A missing header gives null and Long.parseLong(null) throws NumberFormatException, so
        // both a missing and a non-numeric length return -1.
        final String contentLength = getResponseHeader("Content-Length");
        try {
            return Long.parseLong(contentLength);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public String getResponseHeader(String name) {
        return response.header(name);
    }

    @Override
    public void close() {
        // Nulling the field makes repeated close calls do nothing.
        if (response != null) {
            response.close();
            response = null;
        }
    }

    /**
     * addHeader appends, so a name with several values sends several headers; a null map or a null
     * value list is skipped.
     */
    private void addHeaders(DownloadRequest request, Request.Builder builder) {
        final HashMap<String, List<String>> headers = request.getHeaders();
        if (headers != null) {
            for (HashMap.Entry<String, List<String>> entry : headers.entrySet()) {
                String name = entry.getKey();
                List<String> values = entry.getValue();
                if (values != null) {
                    for (String value : values) {
                        builder.addHeader(name, value);
                    }
                }

            }
        }
    }

}
