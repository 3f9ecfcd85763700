/*
 * Sends groups of catalit requests as a single form POST to the base domain's catalitv2 path and
 * routes the reply back to each request. enqueueRequestGroup builds the JSON envelope, enqueues
 * the call on OkHttp and records it in requestsInProgress so that cancelAllRequests can stop it.
 * When the reply arrives on an OkHttp thread, each request parses its own answer or receives
 * onFailure there. Only after that is the group's completeHandler posted to the main thread. A
 * group's requests, sid and completeHandler should be set before it is enqueued.
 */
package ru.calvovel.android.network.executor;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.network.helper.LTDomainHelper;
import ru.calvovel.android.network.request.CatalitRequest;

public class RequestExecutor {

    public static final String LISTEN_APP_ID = "7";
    public static final String READ_FREE_APP_ID = "24";
    public static final String READ_APP_ID = "4";
    /**
     * Resolved once, when the class is first initialised.
     */
    public static final AppConfiguration appConfiguration = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration();

    public static String getAppId() {
        // Listen is checked first, so a configuration that reports both listen and read-free gets
        // LISTEN_APP_ID; any other configuration gets READ_APP_ID.
        if (appConfiguration.isListen()) {
            return LISTEN_APP_ID;
        }
        if (appConfiguration.isReadFree()) {
            return READ_FREE_APP_ID;
        } else {
            return READ_APP_ID;
        }
    }

    /**
     * ZZZZZ prints the zone offset with a colon, as in +03:00.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
    private final OkHttpClient okHttpClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write because OkHttp threads remove calls while cancelAllRequests may be iterating
     * over the list.
     */
    private final List<Call> requestsInProgress = new CopyOnWriteArrayList<>();
    private final Gson gson = new Gson();

    /**
     * Catalit time string of the timestamp, e.g. 2024-05-01T10:00:00+03:00.
     */
    public static String _dateToString(long timestamp) {
        // SimpleDateFormat is not thread-safe, so each call makes a new one; Locale.US keeps the
        // digits ASCII.
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).format(new Date(timestamp));
    }

    /**
     * Milliseconds of a catalit time string; the current time when it cannot be parsed.
     */
    public static long _parseDate(String value) {
        try {
            // A null value or text in another pattern throws and is caught below, so callers
            // always get a usable time.
            return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).parse(value).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    public RequestExecutor(@NonNull OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * Requests sent together; completeHandler runs on the main thread once they are answered or
     * the whole group failed (then success is false and errorCode/errorMessage are set).
     */
    public static class RequestGroup {
        public long id;
        /**
         * Set only once the reply is handled. It is true even when single requests failed, because
         * each request keeps its own outcome.
         */
        public boolean success;
        public int errorCode;
        public String errorMessage;
        /**
         * Server time of the reply in milliseconds, or the local time when the reply had none.
         */
        public long time;
        /**
         * Session the group is sent under; null means the current user's sid.
         */
        public String sid;
        public Runnable completeHandler;
        public final List<CatalitRequest> requests = new CopyOnWriteArrayList<>();

        /**
         * Does nothing when no completeHandler is set.
         */
        public void execute() {
            if (completeHandler != null) {
                completeHandler.run();
            }
        }
    }

    /**
     * Posts the group's requests as one catalit call ("jdata" form field) with the current sid.
     */
    public void enqueueRequestGroup(@NonNull RequestGroup group) {
        // Envelope sent as jdata, e.g.
        // {"time":"…","mobile_app":"4","uilang":"en","sid":"…","requests":[…]}.
        Map<String, Object> data = new HashMap<>();
        data.put("time", _dateToString(LTTimeUtils.getCurrentTime()));
        data.put("mobile_app", getAppId());
        data.put("uilang", Locale.getDefault().getLanguage());
        // Registration and PIN authorisation are sent without a sid.
        boolean needSid = true;
        List<Map<String, Object>> requests = new ArrayList<>();
        for (CatalitRequest request : group.requests) {
            requests.add(request.toMap());
            // One such request is enough to send the whole group without a sid. The function name
            // is compared ignoring case.
            if ("w_register_user".equalsIgnoreCase(request.function) || "w_pin_authorise".equalsIgnoreCase(request.function)) {
                needSid = false;
            }
        }
        // The group's own sid takes precedence. When both it and the account's sid are null, the
        // sid field is left out.
        String sid = group.sid != null ? group.sid : CoreDependencyStorage.INSTANCE.getCoreDependency().getAccountProvider().getSid();
        if (sid != null && needSid) {
            data.put("sid", sid);
        }
        data.put("requests", requests);
        String url = Uri.parse(LTDomainHelper.getInstance().getBaseDomainUrl()).buildUpon()
                .appendPath("catalitv2").build().toString();
        Request httpRequest = new Request.Builder().url(url)
                .post(new FormBody.Builder().add("jdata", gson.toJson(data)).build()).build();
        Call call = okHttpClient.newCall(httpRequest);
        // Recorded before enqueue so that cancelAllRequests can reach the call even before it
        // starts.
        requestsInProgress.add(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call failedCall, @NonNull IOException e) {
                // Removed first on each path, so a finished call does not stay in the list.
                requestsInProgress.remove(failedCall);
                // A cancelled call was dropped on purpose, so its group gets no callback.
                if (!failedCall.isCanceled()) {
                    failGroup(group, 200004, "error");
                }
            }

            @Override
            public void onResponse(@NonNull Call doneCall, @NonNull Response response) {
                requestsInProgress.remove(doneCall);
                // Cancelled after the reply arrived: the body is closed unread and the group gets
                // no callback.
                if (doneCall.isCanceled()) {
                    response.close();
                    return;
                }
                // try-with-resources closes the response on every exit from the block, including
                // the early returns.
                try (Response body = response) {
                    if (!body.isSuccessful()) {
                        failGroup(group, 200002, "network error");
                        return;
                    }
                    // A body that is not a JSON object throws here and ends in the parse-error
                    // branch below.
                    JsonObject root = JsonParser.parseString(body.body().string()).getAsJsonObject();
                    if (!root.has("success")) {
                        failGroup(group, 200008, "no response");
                        return;
                    }
                    if (!root.get("success").getAsBoolean()) {
                        // The whole call failed on the server. Its error code and message are used
                        // when present; otherwise the code is 101039 and the message is empty.
                        failGroup(group, root.has(CatalitRequest.ERROR_CODE_PARAM) ? root.get(CatalitRequest.ERROR_CODE_PARAM).getAsInt() : 101039,
                                root.has(CatalitRequest.ERROR_MSG_PARAM) ? root.get(CatalitRequest.ERROR_MSG_PARAM).getAsString() : "");
                        return;
                    }
                    group.time = root.has("time") ? _parseDate(root.get("time").getAsString()) : LTTimeUtils.getCurrentTime();
                    // Each request's answer lives under its own id in the reply.
                    for (CatalitRequest request : group.requests) {
                        JsonElement element = root.get(request.id);
                        JsonObject answer = element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
                        if (answer == null) {
                            request.onFailure(200008, "no response");
                        } else if (answer.has("success") && answer.get("success").getAsBoolean()) {
                            // Server time is put into the answer so that parseResponse can read
                            // it.
                            answer.addProperty(CatalitRequest.SERVER_TIME_KEY, group.time);
                            // Set before parsing so that parseResponse can turn it off; the result
                            // check below runs only if it stays true.
                            request.success = true;
                            request.parseResponse(answer);
                            // A request that must bring a result fails when its answer gave none.
                            if (request.success && request.mustContainResult() && request.result == null) {
                                request.onFailure(200010, "Empty result");
                            }
                        } else {
                            request.onFailure(answer);
                        }
                    }
                    group.success = true;
                    mainHandler.post(group::execute);
                } catch (Exception e) {
                    failGroup(group, 200007, "Json parse error");
                }
            }
        });
    }

    /**
     * Cancels every call in flight; their groups get no callback.
     */
    public void cancelAllRequests() {
        // A cancelled call is reported as cancelled to its callback, which then posts no
        // completeHandler. A callback that later removes an already-cleared call changes nothing.
        for (Call call : requestsInProgress) {
            call.cancel();
        }
        requestsInProgress.clear();
    }

    /**
     * Marks the group failed before posting it, so completeHandler sees the error. Each request is
     * notified on the current thread, and the group on the main thread.
     */
    private void failGroup(RequestGroup group, int errorCode, String errorMessage) {
        group.success = false;
        group.errorCode = errorCode;
        group.errorMessage = errorMessage;
        for (CatalitRequest request : group.requests) {
            request.onFailure(errorCode, errorMessage);
        }
        mainHandler.post(group::execute);
    }
}
