/*
 * Adapts an OkHttp client to the downloader library's HttpClient interface, so downloads run over
 * a client built by createOkHttpClientForDownload with the supplied SSL certificate use case.
 * connect sends a request that resumes from the bytes already downloaded and keeps the response in
 * lastResponse. The response code, headers, content length and body stream are all read from that
 * response afterwards, so connect must run before any of them. close releases the response.
 */
package ru.calvovel.android.network.client;

import androidx.annotation.NonNull;

import com.downloader.httpclient.HttpClient;
import com.downloader.request.DownloadRequest;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ru.calvovel.android.network.base.domain.GetSslCertificatesUseCase;

/**
 * Custom client to implement OkHttp for PRDownloader
 */
public class CustomHttpClient implements HttpClient, Cloneable {
    /**
     * Every clone shares this client, since clone copies fields shallowly.
     */
    public final OkHttpClient client;
    /**
     * Set by connect and read by the getters. It is null before connect and after close, and then
     * the getters other than getInputStream throw NullPointerException.
     */
    public Response lastResponse;

    public static CustomHttpClient newInstance(@NonNull GetSslCertificatesUseCase getSslCertificatesUseCase) {
        return new CustomHttpClient(getSslCertificatesUseCase);
    }

    public CustomHttpClient(@NonNull GetSslCertificatesUseCase getSslCertificatesUseCase) {
        client = CustomOkHttpClientKt.createOkHttpClientForDownload(new ArrayList<>(), getSslCertificatesUseCase);
    }

    @Override
    public void close() {
        // Clearing the field makes a second close do nothing.
        if (lastResponse != null) {
            lastResponse.close();
            lastResponse = null;
        }
    }

    @Override
    public void connect(DownloadRequest request) throws IOException {
        // The Range header asks the server to continue after the bytes already saved: with 1024
        // downloaded it reads bytes=1024-, and with 0 it asks for the whole file. Locale.ENGLISH
        // keeps the digits ASCII.
        Request.Builder builder = new Request.Builder()
                .url(request.getUrl())
                .addHeader("Range", String.format(Locale.ENGLISH, "bytes=%d-", request.getDownloadedBytes()))
                .addHeader("User-Agent", request.getUserAgent());

        HashMap<String, List<String>> headerMap = request.getHeaders();
        if (headerMap != null) {
            for (Map.Entry<String, List<String>> entry : headerMap.entrySet()) {
                String name = entry.getKey();
                List<String> values = entry.getValue();
                if (values != null) {
                    for (String value : values) {
                        // addHeader appends rather than replaces, so a name already set above, or
                        // listed twice, is sent with several values.
                        builder.addHeader(name, value);
                    }
                }
            }
        }

        // Runs synchronously on the calling thread, through Firebase Performance's wrapper so the
        // call is traced; a failure propagates as IOException.
        lastResponse = FirebasePerfOkHttpClient.execute(client.newCall(builder.build()));
    }

    @Override
    public long getContentLength() {
        // A missing header gives null, which parseLong rejects like any non-number, so both cases
        // end as -1.
        String value = getResponseHeader("Content-Length");
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public InputStream getInputStream() throws IOException {
        try {
            // A null lastResponse or a null body raises NullPointerException, which is turned into
            // the IOException the interface declares.
            return lastResponse.body().byteStream();
        } catch (NullPointerException e) {
            throw new IOException(e);
        }
    }

    @Override
    public int getResponseCode() {
        return lastResponse.code();
    }

    @Override
    public String getResponseHeader(String name) {
        return lastResponse.header(name);
    }

    @Override
    public HttpClient clone() {
        try {
            // A shallow copy: the clone shares client and the current lastResponse with this
            // instance.
            return (CustomHttpClient) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
