/*
 * Throttles Retrofit HTTP calls made through OkHttp. Each call is recorded as a host-less key with
 * a timestamp, and records older than five seconds are pruned first. A call is delayed when its
 * key was seen too often or too many calls are recorded overall. A delayed call is queued and the
 * caller blocks until one scheduler thread runs it. That thread runs at most one queued call per
 * tick. Other calls run at once on the caller's thread.
 */
package ru.calvovel.catalit;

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

import timber.log.Timber;

import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.client.Request;
import retrofit.client.Response;

public class CustomOkClient extends OkClient implements Client {

    /**
     * Overall threshold, compared with >= after the new call is recorded, so the fifth call inside
     * the window is delayed.
     */
    private static final int RATE_PER_MULTIPLE_REQUESTS = 5;

    /**
     * Width of the sliding window; records older than this are pruned before each new call is
     * counted.
     */
    private static final int TIME_INTERVAL_IN_MILLIS = 5000;

    /**
     * Gap between scheduler ticks; with a fixed delay it is measured from the end of one run, so a
     * slow request pushes back the next one.
     */
    private static final int REQUEST_DELAY = 1000;

    /**
     * Per-key threshold, compared with > and including the new call, so the sixth identical call
     * inside the window is delayed.
     */
    private static final int RATE_PER_SINGLE_REQUEST = 5;

    /**
     * Pairs of (path+query key, start time in millis); the copy-on-write list lets updateList
     * remove entries while iterating and lets other threads add at the same time.
     */
    private List<Pair<String, Long>> mRequestList;
    /**
     * Closures waiting to run; only the scheduler thread polls this queue.
     */
    private Queue<Runnable> mDelayedRequests;

    public CustomOkClient(com.squareup.okhttp.OkHttpClient client) {
        super(client);

        mRequestList = new CopyOnWriteArrayList<>();
        mDelayedRequests = new ConcurrentLinkedQueue<>();

        // Runs one delayed request per tick
        Executors.newSingleThreadScheduledExecutor().scheduleWithFixedDelay(() -> {
            // The scheduler thread is the only consumer, so after a non-zero size check poll
            // returns an element.
            if (mDelayedRequests.size() != 0) {
                mDelayedRequests.poll().run();
            }
        }, 0, REQUEST_DELAY, TimeUnit.MILLISECONDS);
    }

    @Override
    public Response execute(Request request) throws IOException {

        // One-element arrays let the queued closure hand its result or error back to this thread;
        // the latch's countDown/await makes those writes visible here.
        Response[] response = new Response[1];
        final IOException[] error = new IOException[1];
        final CountDownLatch done = new CountDownLatch(1);

        // The key drops scheme and host, so the same path and query on different hosts count as
        // one key.
        final Pair<String, Long> newRequest = new Pair<>(getUrlWithoutHost(request.getUrl()),
                System.currentTimeMillis());

        // Prune before adding, so both checks below see only calls from the last five seconds plus
        // this one.
        updateList();
        mRequestList.add(newRequest);
        // Delay the request if the same request or too many requests were made recently
        if (isLimitExceeded(newRequest.first)
                || mRequestList.size() >= RATE_PER_MULTIPLE_REQUESTS) {
            mDelayedRequests.add(() -> {
                try {
                    Timber.d("Request delayed: " + getUrlWithoutQueryParams(request.getUrl()));
                    // Calls OkClient directly, so a delayed call is not counted or queued a second
                    // time.
                    response[0] = CustomOkClient.super.execute(request);
                } catch (IOException e) {
                    e.printStackTrace();
                    error[0] = e;
                } finally {
                    done.countDown();
                }
            });
            // Waits until the delayed request has run; its IOException is rethrown here.
            try {
                done.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and reports it as an IOException subtype, the only
                // checked type execute may throw; the closure stays queued and still runs later,
                // with its result unused.
                Thread.currentThread().interrupt();
                throw new InterruptedIOException();
            }
            if (error[0] != null) {
                throw error[0];
            }
            return response[0];
        } else {
            // Below both thresholds the call runs right away on the calling thread.
            return super.execute(request);
        }
    }

    /**
     * Removes every record older than the window; remove(Object) drops the first pair equal in
     * both key and time. Example: a record made at 1000 is removed once the clock passes 6000, and
     * kept at exactly 6000.
     */
    private synchronized void updateList() {
        for (Pair<String, Long> request: mRequestList) {
            if (System.currentTimeMillis() - request.second > TIME_INTERVAL_IN_MILLIS) {
                mRequestList.remove(request);
            }
        }
    }

    /**
     * Counts records with the same key, including the one just added. Example: five earlier
     * identical calls plus this one give 6, which is more than 5, so it returns true.
     */
    private boolean isLimitExceeded(String formParam) {

        int count = 0;
        Boolean resultContainer = false;
        for (Pair<String, Long> request: mRequestList) {
            if ((request.first).equals(formParam)) {
                count++;
            }
        }
        if (count > RATE_PER_SINGLE_REQUEST) {
            resultContainer = true;
        }
        return resultContainer;
    }

    /**
     * Concatenates the encoded path and query with no separator, for example "/a/b?x=1" gives
     * "/a/bx=1".
     */
    private String getUrlWithoutHost(String requestUrl) {
        return Uri.parse(requestUrl).getEncodedPath() + Uri.parse(requestUrl).getEncodedQuery();
    }

    /**
     * Used only for the log line; keeps authority and path but drops scheme and query.
     */
    private String getUrlWithoutQueryParams(String requestUrl) {
        return Uri.parse(requestUrl).getAuthority() + Uri.parse(requestUrl).getEncodedPath();
    }
}
