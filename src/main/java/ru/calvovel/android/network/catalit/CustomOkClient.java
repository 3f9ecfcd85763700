/*
 * Throttles Retrofit requests by timing them in a sliding five-second window. Every execute
 * records the request's path and query with a timestamp and drops entries older than the window.
 * If the window is full, or too many entries share the same path and query, the call is queued and
 * the calling thread blocks until a single background worker has run it. That worker runs at most
 * one queued request per second; other calls run directly on the calling thread.
 */
package ru.calvovel.android.network.catalit;

import android.net.Uri;
import android.util.Pair;

import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.client.Request;
import retrofit.client.Response;

import timber.log.Timber;

public class CustomOkClient extends OkClient implements Client {


    /**
     * More than this many entries with the same path and query in the window sends a request to
     * the queue.
     */
    private static final int RATE_PER_MULTIPLE_REQUESTS = 5;
    /**
     * Once the window holds this many entries in total, counting the current one, requests are
     * queued; for example, four recent calls plus this one makes 5 and it waits.
     */
    private static final int RATE_PER_SINGLE_REQUEST = 5;
    private static final int REQUEST_DELAY = 1000; //delay between running delayed requests
    private static final int TIME_INTERVAL_IN_MILLIS = 5000;

    private List<Pair<String, Long>> mRequestList =  new CopyOnWriteArrayList<>();
    private Queue<Runnable> mDelayedRequests = new ConcurrentLinkedQueue<>();

    public CustomOkClient(OkHttpClient client) {
        super(client);

        // Each instance starts its own worker; a queued request runs on the worker thread, and the
        // next poll comes one second after it finishes, so a slow request delays the rest.
        Executors.newSingleThreadScheduledExecutor().scheduleWithFixedDelay(() -> {
            if (mDelayedRequests.size() != 0) {
                mDelayedRequests.poll().run();
            }
        }, 0, REQUEST_DELAY, TimeUnit.MILLISECONDS);
    }

    @Override
    public Response execute(Request request) throws IOException {

        // One-element arrays let the lambda hand its result or error back to the waiting caller.
        final Response[] response = new Response[1];
        final IOException[] error = new IOException[1];
        final CountDownLatch done = new CountDownLatch(1);
        // The current request is added before the checks, so it counts toward both limits; queued
        // requests keep the time they were added, not the time they run.
        Pair<String, Long> currentRequest = new Pair<>(getUrlWithoutHost(request.getUrl()), System.currentTimeMillis());
        updateList();
        mRequestList.add(currentRequest);
        if (isLimitExceeded(currentRequest.first) ||
                mRequestList.size() >= RATE_PER_SINGLE_REQUEST){
            mDelayedRequests.add((Runnable) () -> {
                try {
                    Timber.d("Request delayed: " + getUrlWithoutQueryParams(request.getUrl()));
                    // Inside the lambda, super still refers to OkClient, so this sends the request
                    // directly and does not go back into the throttle.
                    response[0] = super.execute(request);
                } catch (IOException e) {
                    e.printStackTrace();
                    error[0] = e;
                } finally {
                    done.countDown();
                }
            });
            // The calling thread waits here until the worker has run the request. If the queued
            // execute throws, the exception is rethrown here.
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new InterruptedIOException();
            }
            if (error[0] != null) {
                throw error[0];
            }
        } else {
            return super.execute(request);
        }
        return response[0];
    }

    private String getUrlWithoutHost(String url){
        Uri uri = Uri.parse(url);
        // Path plus query with no separator forms the key used by isLimitExceeded.
        return uri.getEncodedPath() + uri.getEncodedQuery();

    }

    private String getUrlWithoutQueryParams(String url){
        Uri uri = Uri.parse(url);
        // Authority plus path, used only in the delay log line.
        return uri.getAuthority() + uri.getEncodedPath();
    }

    /**
     * CopyOnWriteArrayList iterates over a snapshot, so entries can be removed during the loop.
     */
    private synchronized void updateList(){
        for (Pair<String, Long> pair : mRequestList){
            if (System.currentTimeMillis() - pair.second > TIME_INTERVAL_IN_MILLIS){
                mRequestList.remove(pair);
            }
        }
    }

    /**
     * Counts only entries whose key matches exactly.
     */
    private boolean isLimitExceeded(String url){
        int countForUrl = 0;
        for (Pair<String, Long> pair : mRequestList){
            if(pair.first.equals(url)){
                countForUrl++;
            }
        }
        return countForUrl > RATE_PER_MULTIPLE_REQUESTS;

    }
}
