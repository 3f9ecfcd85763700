/*
 * Collects queued request groups into single signed POST calls to the catalitv2 endpoint, then
 * hands each per-request result back to its request and group handlers. enqueueRequestGroup adds a
 * group to mPendingRequests and schedules _tryToPerformPendingRequests on the main thread. That
 * method allows at most one post per REQUEST_MIN_INTERVAL and pauses while a captcha is shown, and
 * _performPendingRequests merges consecutive READ groups into one call. _postCompositeRequest
 * signs the payload with the current time and the app secret, sends it through OkHttp, and parses
 * the reply with RxJava on a background pool before completing groups on the main thread. Groups
 * that hit the auth-related error codes wait in the static mWaitingForAuthRequests list until the
 * account manager reports login (requeued), logout or a failed login (failed).
 */
package ru.calvovel.catalit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import ru.calvovel.catalit.libhelpers.AccountActionsInterface;
import ru.calvovel.catalit.libhelpers.AdditionalActionsInterface;
import ru.calvovel.catalit.libhelpers.LibAccountManager;
import ru.calvovel.catalit.models.CatalitUser;
import ru.calvovel.catalit.requests.CatalitRequest;
import ru.calvovel.catalit.utils.CryptoUtils;
import ru.calvovel.catalit.utils.LTJSonDeserializer;

public class RequestExecutor implements LibAccountManager.ActualizeSidDelegate {

    /**
     * Params key whose value must be a File; _postCompositeRequest takes it out of the request's
     * params and uploads it as a multipart part instead of sending it inside the JSON.
     */
    public static final String FILE_PARAM = "file";
    /**
     * handleActivityResult treats only results carrying this code as the outcome of the captcha
     * screen launched through runCaptchaTestActivity.
     */
    public static final int CAPTCHA_TEST_REQUEST_CODE = 3463;
    private static final String SUCCESS_PARAM = "success";
    /**
     * Used both to format the signed "time" field and to parse the server's "time" values; on API
     * below 18 _dateToString rewrites the zone offset to the colon form.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
    /**
     * Milliseconds that must pass between two composite posts, measured against mLastPostTime in
     * _tryToPerformPendingRequests.
     */
    private static final long REQUEST_MIN_INTERVAL = 1000;

    /**
     * SimpleDateFormat is not thread-safe; every use of this shared instance sits inside the
     * static synchronized _dateToString or _parseDate.
     */
    private static SimpleDateFormat mDateFormat = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US);
    /**
     * Static, so shared by all instances: groups that failed with an auth error wait here.
     * userDidLogin moves them back to mPendingRequests, and logout or a failed login fails them. A
     * copy-on-write list lets _handleRequestsFailure iterate it while _dequeue removes entries
     * from it.
     */
    private static List<RequestGroup> mWaitingForAuthRequests = new CopyOnWriteArrayList<RequestGroup>();
    /**
     * Static time of the last composite post, read from LTTimeUtils and shared by all instances;
     * the throttle compares against it.
     */
    private static long mLastPostTime;
    private final AccountActionsInterface mAccountActions;
    private final String mAppSecret;
    private final String mAppId;
    private final AdditionalActionsInterface mAdditionalActionsInterface;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient okHttpClient;
    /**
     * Long.MAX_VALUE is the "no bound user" sentinel, for which _belongsToUser accepts any user.
     */
    private long mUserId = Long.MAX_VALUE;
    /**
     * Deserializes each per-request result into a Map<String, Object>; the dispatch code then
     * casts "success" to Boolean and "error_code" to Double.
     */
    private Gson mDynamicGson;
    private String mUrlEndpoint;
    /**
     * Non-null only while a delayed retry is scheduled, so at most one delayed callback is pending
     * at a time.
     */
    private Handler mRequestHandler;
    /**
     * Concurrent queue because the captcha branch adds to it from the background response thread
     * while the main thread polls it.
     */
    private Queue<RequestGroup> mPendingRequests;
    /**
     * Calls in flight, kept so userDidLogout can cancel them; each callback removes its own call.
     */
    private List<Call> mRequestsInProgress;
    private Gson mGson;
    /**
     * Set when the captcha screen is launched and cleared in handleActivityResult; while true,
     * _tryToPerformPendingRequests sends nothing.
     */
    private boolean mIsCaptchaInProgress;
    /**
     * Allows only one automatic repost after a clock correction; cleared by a successful group or
     * by a server-time difference within 6 seconds.
     */
    private boolean mRetryAfterTimeCorrection;

    public RequestExecutor(String mApiEndpoint,
                           AccountActionsInterface userAccountManager,
                           AdditionalActionsInterface additionalActionsInterface,
                           String appSecret,
                           String appId,
                           OkHttpClient okHttpClient) {
        Uri uri = Uri.parse(mApiEndpoint);
        // appendPath adds catalitv2 as a new segment after whatever path the endpoint already has.
        this.mUrlEndpoint = uri.buildUpon().appendPath("catalitv2").build().toString();
        this.okHttpClient = okHttpClient;
        mDynamicGson = new GsonBuilder()
                .registerTypeAdapter(Object.class, new LTJSonDeserializer())
                .create();
        Type rootType = new TypeToken<Map<String, JsonElement>>() {
        }.getType();
        new GsonBuilder().registerTypeAdapter(rootType, new RootDeserializer());
        mPendingRequests = new ConcurrentLinkedQueue<RequestGroup>();
        mRequestsInProgress = new CopyOnWriteArrayList<Call>();
        mGson = new GsonBuilder().create();
        mAccountActions = userAccountManager;
        // Registering as delegate routes login, logout, failed-login and sid-refresh events from
        // the account manager into this executor.
        mAccountActions.addDelegate(this);
        mAppSecret = appSecret;
        mAppId = appId;
        mAdditionalActionsInterface = additionalActionsInterface;
    }

    /**
     * The returned string is sent as "time" and is also hashed with the app secret, so both must
     * use exactly this text.
     */
    public static synchronized String _dateToString(long timestamp) {
        Date myDate = new Date(timestamp);
        if (Build.VERSION.SDK_INT < 18) {
            // on old api the zone offset "0300" has to become "03:00"
            String formatted = mDateFormat.format(myDate);
            // Turns the four trailing offset digits into HH:MM, e.g. an offset ending "+0530"
            // becomes "+05:30".
            return formatted
                    .replaceAll("(\\d\\d)(\\d\\d)$", "$1:$2");
        } else {
            return mDateFormat.format(myDate);
        }
    }

    /**
     * @param value date as string for parsing
     * @return date in milliseconds since January 1, 1970, 00:00:00
     */
    public static synchronized long _parseDate(String value) {
        // If parsing fails, the raw device time (not LTTimeUtils' corrected time) is returned
        // instead of an exception.
        long time = System.currentTimeMillis();
        try {
            Date date = mDateFormat.parse(value);
            time = date.getTime();
        } catch (ParseException e) {
            timber.log.Timber.w("Can't parse date " + value);
        }
        return time;
    }

    /**
     * Method allows to execute certain requests.
     *
     * @param requestGroup Contains requests that should be executed.
     */
    public void enqueueRequestGroup(RequestGroup requestGroup) {
        // The group is queued before the post, so the posted check always finds it; the check
        // itself always runs on the main looper.
        mPendingRequests.add(requestGroup);
        mHandler.post(() -> _tryToPerformPendingRequests());
    }

    /**
     * Posts requests no more often than once per REQUEST_MIN_INTERVAL
     */
    private void _tryToPerformPendingRequests() {
        if (mPendingRequests.isEmpty()) {
            return;
        }
        long currentTime = LTTimeUtils.getCurrentTime();
        // Example: last post at 10,000 ms and now 10,400 ms gives 400, so a retry is delayed by
        // 600 ms; a negative value (the clock went back) posts at once.
        long difference = currentTime - mLastPostTime;
        if (mIsCaptchaInProgress) {
            return;
        }
        if (difference < 0 || difference >= REQUEST_MIN_INTERVAL) {
            _performPendingRequests();
        } else if (mRequestHandler == null) {
            mRequestHandler = new Handler(Looper.getMainLooper());
            mRequestHandler.postDelayed(() -> {
                mRequestHandler = null; //reset mark. We will set it again, after new waiting of 1 second if queue is not empty yet.
                _tryToPerformPendingRequests();
            }, REQUEST_MIN_INTERVAL - difference); //wait out the remainder of the interval
        }
    }

    private void _performPendingRequests() {
        if (mPendingRequests == null || mPendingRequests.isEmpty()) {
            return;
        }

        List<RequestGroup> requestGroups = new ArrayList<>();
        // The queue was checked as non-empty just above on the main thread, so poll returns a
        // group here.
        RequestGroup requestGroup = mPendingRequests.poll();
        requestGroups.add(requestGroup);

        //if this request does a read op, all following READ-RequestGroups are sent along with it at one time
        if (requestGroup.type == RequestType.READ) {
            // A READ head absorbs the run of READ groups right behind it, and the first WRITE
            // stops the merge; WRITE heads always go alone. Example: READ, READ, WRITE, READ is
            // sent as three posts: two READs, then the WRITE, then the last READ.
            while (mPendingRequests.peek() != null && mPendingRequests.peek().type == RequestType.READ) {
                requestGroups.add(mPendingRequests.poll());
            }
        }

        _postCompositeRequest(requestGroups);
    }

    /**
     * Prepare request that contains multiple requests inside of it.
     * Request will be complete only when every inside request will be completed
     * If at least one inside request with execption 'invalid sid', whole request will be rescheduled for waiting for new 'sid'
     */
    private void _postCompositeRequest(List<RequestGroup> requestGroups) {
        // The post time is recorded before building the request, so the throttle counts from the
        // start of this post.
        mLastPostTime = LTTimeUtils.getCurrentTime();
        String _dateToString = _dateToString(mLastPostTime);
        // The signature is SHA-256 of the exact time string followed by the secret; the server's
        // "invalid time" error below is handled with a clock correction.
        String sha256 = CryptoUtils.getSHA256(_dateToString + mAppSecret);
        Map<String, Object> data = new HashMap<>();
        data.put("time", _dateToString);
        data.put("sha", sha256);
        data.put("mobile_app", mAppId);
        String uiLang;
        // getISO3Language throws when no three-letter code exists, so the two-letter language code
        // is sent instead.
        try {
            uiLang = Locale.getDefault().getISO3Language();
        } catch (MissingResourceException e) {
            uiLang = Locale.getDefault().getLanguage();
        }
        data.put("uilang", uiLang);

        boolean requestNeedSid = true;

        File imageFile = null;

        String functionsDescription = "";
        List<Map<String, Object>> requests = new CopyOnWriteArrayList<>();
        for (RequestGroup currentRequestGroup : requestGroups) {
            for (CatalitRequest catalitRequest : currentRequestGroup.requests) {
                functionsDescription += catalitRequest.function + "; ";
                Map<String, Object> request = catalitRequest.toMap();
                requests.add(request);
                // One registration or pin-authorise request in the batch is enough to send the
                // whole post without a sid.
                if (catalitRequest.function.equalsIgnoreCase("w_register_user")
                        || catalitRequest.function.equalsIgnoreCase("w_pin_authorise")) {
                    requestNeedSid = false;
                }
                // imageFile holds at most one file per post; a later request with a file replaces
                // an earlier one. Removing the key changes the request's own params map.
                if (catalitRequest.params != null && catalitRequest.params.containsKey(FILE_PARAM)) {
                    imageFile = (File) catalitRequest.params.get(FILE_PARAM);
                    catalitRequest.params.remove(FILE_PARAM);
                }
            }
        }
        timber.log.Timber.d("post requests time: " + _dateToString + ". Requests is " + functionsDescription);
        // sid is added only when the current user has one and the batch needs it.
        String sid = getSid();
        if (sid != null && requestNeedSid) {
            data.put("sid", sid);
        }
        data.put("requests", requests);
        final String jsonData = mGson.toJson(data);
        RequestBody multipartBuilder = null;
        // Without a file the body is a plain form with the single jdata field; with a file it is
        // multipart with jdata plus a part named after the file, typed image/jpg.
        if (imageFile == null) {
            multipartBuilder = new FormBody.Builder()
                    .add("jdata", jsonData)
                    .build();
        } else {
            multipartBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("jdata", jsonData)
                    .addFormDataPart(imageFile.getName(), imageFile.getName(), RequestBody.create(MediaType.parse("image/jpg"), imageFile))
                    .build();
        }

        Request request = new Request.Builder()
                .url(mUrlEndpoint)
                .post(multipartBuilder)
                .build();

        // The call is tracked before it is enqueued, so a logout arriving at any later point can
        // cancel it.
        Call call = okHttpClient.newCall(request);
        mRequestsInProgress.add(call);
        // FirebasePerfOkHttpClient.enqueue wraps OkHttp's asynchronous enqueue with performance
        // tracing; the callbacks run on an OkHttp thread.
        FirebasePerfOkHttpClient.enqueue(call, new okhttp3.Callback() {
            @Override
            public void onFailure(final Call failedCall, IOException e) {
                mRequestsInProgress.remove(failedCall);
                timber.log.Timber.i(e, "okHttp3 error");
                // Calls cancelled by userDidLogout report nothing; any other transport failure
                // fails every group of the batch with 200004 on the main thread.
                if (!failedCall.isCanceled()) {
                    mHandler.post(() ->
                            _handleRequestsFailure(requestGroups, 200004, "error"));
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                mRequestsInProgress.remove(call);
                // The response of a cancelled call is closed here to release the connection,
                // because nothing reads it.
                if (call.isCanceled()) {
                    timber.log.Timber.d("okHttp3 call cancelled");
                    response.close();
                    return;
                }

                // The body is read inside the subscribe function, so it runs on the subscribeOn
                // pool; the finally block closes the response whether or not the read succeeded.
                rx.Observable.OnSubscribe<JsonObject> onSubscribe = emitter -> {
                    String bodyString = null;
                    Exception bodyError = null;
                    try {
                        bodyString = response.body().string();
                    } catch (Exception e) {
                        bodyError = e;
                    } finally {
                        response.close();
                    }
                    if (bodyError != null) {
                        emitter.onError(bodyError);
                        return;
                    }

                    try {
                        com.google.gson.JsonParser parser = new com.google.gson.JsonParser();
                        // Malformed JSON throws JsonSyntaxException (mapped to 200007), while
                        // valid JSON that is not an object throws IllegalStateException, which
                        // falls to 101039.
                        JsonObject root = parser.parse(bodyString).getAsJsonObject();
                        emitter.onNext(root);
                        emitter.onCompleted();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                };
                rx.Observable<JsonObject> rootObservable = rx.Observable.create(onSubscribe);
                rx.Observable<RequestGroup> responseObservable = rootObservable
                        .map(root -> {
                            // The HTTP status is checked only after parsing, so a failed status
                            // with an unparseable body reports a parse error rather than 200002.
                            if (response.isSuccessful()) {
                                // all good with response
                            } else {
                                throw new CatalitException("network error", 200002);
                            }
                            return root;
                        })
                        .map(root -> {
                            // A parsed object without the "success" member fails the whole batch
                            // with 200008.
                            if (root == null || !root.has(SUCCESS_PARAM)) {
                                throw new CatalitException("no response", 200008);
                            }
                            return root;
                        })
                        .flatMap(root -> {
                            // A true root "success" means the batch was processed; each request
                            // still carries its own "success" flag below.
                            if (root.get(SUCCESS_PARAM).getAsBoolean()) {
                                rx.Observable.OnSubscribe<RequestGroup> func1 = emitter -> {
                                    // The server's "time", when present, stamps every group;
                                    // otherwise the corrected local time is used.
                                    long time = LTTimeUtils.getCurrentTime();
                                    if (root.has("time")) {
                                        time = _parseDate(root.get("time").getAsString());
                                    }
                                    for (RequestGroup r : requestGroups) {
                                        r.time = time;
                                        emitter.onNext(r);
                                    }
                                    emitter.onCompleted();
                                };
                                rx.Observable<RequestGroup> observable = rx.Observable.create(func1);
                                return observable
                                        .map(group -> {
                                            // Dispatch every request result; an auth error requeues the group until relogin
                                            for (CatalitRequest request : group.requests) {
                                                // Each request's result is looked up under its id in
                                                // the root object.
                                                JsonElement item = root.get(request.id);
                                                Map<String, Object> responseMap = (Map<String, Object>) mDynamicGson.fromJson(item, Object.class);
                                                // If the id is absent, Gson returns null for the
                                                // element, and the resulting exception sends every
                                                // group of the batch through the 101039 failure
                                                // path.
                                                boolean success = (Boolean) responseMap.get(SUCCESS_PARAM);
                                                if (success) {
                                                    request.onSuccess(responseMap, null);
                                                } else {
                                                    int errorCode = ((Double) responseMap.get("error_code")).intValue();

                                                    // An auth error on any request parks the whole
                                                    // group; requests that already got onSuccess are
                                                    // sent again with it after login.
                                                    if (errorCode == 200003
                                                            || errorCode == 101005
                                                            || errorCode == 101000) {
                                                        // Relogin is posted to the main thread and skipped
                                                        // while a login is already running.
                                                        if (mAccountActions.loginIsInProgress() == false) {
                                                            mHandler.post(() -> mAccountActions.reloginOrCreateAutoUser());
                                                        }
                                                        // A group that was requeued is not emitted
                                                        // downstream; it completes after relogin.
                                                        _enqueue(group);
                                                        // Returning null lets the filter below drop the
                                                        // group, so its completeHandler does not run now.
                                                        return null;
                                                    } else {
                                                        // Other errors are stored on the request itself. The
                                                        // group is still emitted after the loop and its
                                                        // completeHandler runs, so per-request outcomes must
                                                        // be read from each request's errorCode and
                                                        // errorMessage.
                                                        request.errorCode = ((Double) responseMap.get("error_code")).intValue();
                                                        request.errorMessage = (String) responseMap.get("error_message");
                                                        request.onFailure(responseMap);
                                                        _dequeue(group);
                                                    }
                                                }
                                            }
                                            return group;
                                        }).filter(group -> group != null);
                            } else {
                                // The whole batch was rejected; this function emits no group on
                                // any path, so handlers run only through the error callback or
                                // later requeueing.
                                rx.Observable.OnSubscribe<RequestGroup> onSubscribe1 = emitter -> {
                                    int errorCode = root.get("error_code").getAsInt();
                                    String errorMessage = root.get("error_message").getAsString();
                                    if (errorCode == 200003
                                            || errorCode == 101005
                                            || errorCode == 101000) {
                                        if (mAccountActions.loginIsInProgress() == false) {
                                            mAccountActions.reloginOrCreateAutoUser();
                                        }
                                        // Every group of the batch parks until the account manager
                                        // reports the login outcome.
                                        _enqueue(requestGroups);
                                    } else if (errorCode == 101001 && errorMessage.contains("invalid time")) {
                                        // Reached only for code 101001 whose message contains
                                        // "invalid time".
                                        timber.log.Timber.d("Sync time started...");
                                        boolean retryScheduled = false;
                                        if (root.has("time")) {
                                            timber.log.Timber.d("Old time diff: " + LTTimeUtils.getCurrentTimeDiff());
                                            LTTimeUtils.resetServerTimeDiff();
                                            String serverTimeString = root.get("time").getAsString();
                                            long timeNow = LTTimeUtils.getCurrentTime();
                                            long serverTime = _parseDate(serverTimeString);
                                            long timeDiff = serverTime - timeNow;
                                            // Example: server 20,000 ms ahead gives timeDiff
                                            // 20,000 > 6,000, so the difference is stored and the
                                            // batch may be reposted; a 3,000 ms difference stores
                                            // nothing, clears the retry flag and fails the groups.
                                            if (Math.abs(timeDiff) > TimeUnit.SECONDS.toMillis(6)) {
                                                LTTimeUtils.setServerTimeDiff(timeDiff);
                                                timber.log.Timber.d("Time corrected. timeDiff:" + LTTimeUtils.getCurrentTimeDiff());
                                                timber.log.Timber.d("Local dev time:" + System.currentTimeMillis());
                                                timber.log.Timber.d("Local app time:" + LTTimeUtils.getCurrentTime());
                                                // Only one repost is allowed; a second consecutive
                                                // time error before any success fails the groups.
                                                if (!mRetryAfterTimeCorrection) {
                                                    mRetryAfterTimeCorrection = true;
                                                    retryScheduled = true;
                                                    //Время не корректно. Пробуем перепослать запросы.
                                                    mHandler.post(() -> _postCompositeRequest(requestGroups));
                                                }
                                            } else {
                                                mRetryAfterTimeCorrection = false;
                                            }
                                        } else {
                                            // Without a server time no correction is possible; the
                                            // case is recorded to Crashlytics and the groups fail
                                            // below.
                                            NullPointerException err = new NullPointerException("Response doesn't have time tag. No time correction started");
                                            FirebaseCrashlytics.getInstance().recordException(err);
                                            timber.log.Timber.v(err, "Error updating time from response");
                                        }
                                        // When a repost was scheduled the emitter just completes,
                                        // leaving the handlers for the reposted batch.
                                        if (!retryScheduled) {
                                            throw new CatalitException(errorMessage, errorCode);
                                        }
                                    } else {
                                        // The captcha path needs code 101028, a captcha_url and a
                                        // non-empty sid; otherwise the groups fail with the
                                        // server's code and message.
                                        if (errorCode == 101028 && root.has("captcha_url") && !TextUtils.isEmpty(sid)) {
                                            // The groups go back to the tail of the pending queue
                                            // to be resent after the captcha; if a captcha is
                                            // already showing they simply wait.
                                            mPendingRequests.addAll(requestGroups);
                                            if (!mIsCaptchaInProgress) {
                                                String captchaUrl = root.get("captcha_url").getAsString();
                                                // With an empty captcha_url the flag stays false, so
                                                // the requeued groups go out again on the next
                                                // dispatch without a captcha screen.
                                                if (!TextUtils.isEmpty(captchaUrl)) {
                                                    mIsCaptchaInProgress = true;
                                                    // The captcha URL gets the app id and the current
                                                    // sid as query parameters.
                                                    String finalUrl = Uri.parse(captchaUrl).buildUpon()
                                                            .appendQueryParameter("app", mAppId)
                                                            .appendQueryParameter("sid", sid)
                                                            .build().toString();
                                                    mAdditionalActionsInterface.runCaptchaTestActivity(finalUrl);
                                                } else {
                                                    timber.log.Timber.e("captcha_url is empty");
                                                }
                                            }

                                        } else {
                                            throw new CatalitException(errorMessage, errorCode);
                                        }

                                    }
                                    emitter.onCompleted();
                                };
                                return rx.Observable.create(onSubscribe1);
                            }
                        });

                // Parsing runs on the AsyncTask pool and results are observed on the main thread,
                // so completeHandlers and mRetryAfterTimeCorrection writes happen there.
                responseObservable
                        .subscribeOn(rx.schedulers.Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(group -> {
                            // Runs once for each emitted group; parked or retried groups never
                            // reach it.
                            group.success = true;
                            if (group.completeHandler != null) {
                                group.completeHandler.run();
                            }
                            // If there were no errors, then allow to run time correction again
                            mRetryAfterTimeCorrection = false;
                        }, error -> {
                            // JsonSyntaxException is the exception Gson throws when parsing fails, mapped here to
                            // code 200007.
                            if (error instanceof JsonSyntaxException) {
                                _handleRequestsFailure(requestGroups, 200007, "Json parse error");
                            } else if (error instanceof IOException) {
                                // IOException comes from reading the response body.
                                _handleRequestsFailure(requestGroups, 200004, "Response body read error");
                            } else if (error instanceof CatalitException) {
                                CatalitException ex = (CatalitException) error;
                                _handleRequestsFailure(requestGroups, ex.getCode(), ex.getMessage());
                            } else {
                                // Any other exception, such as a failed cast in the dispatch loop,
                                // fails the batch with 101039.
                                _handleRequestsFailure(requestGroups, 101039, "unknown error");
                            }
                        });
            }
        });

        // Continue with whatever is still pending
        mHandler.post(() -> _tryToPerformPendingRequests());
    }

    /**
     * Returns true only for CAPTCHA_TEST_REQUEST_CODE. RESULT_OK resumes dispatch; any other
     * result fails every pending group, not only those that hit the captcha, with 101028 and an
     * empty message.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAPTCHA_TEST_REQUEST_CODE) {
            mIsCaptchaInProgress = false;
            if (resultCode == Activity.RESULT_OK) {
                mHandler.post(() -> _tryToPerformPendingRequests());
            } else {
                List<RequestGroup> canceledRequests = new ArrayList<>();
                canceledRequests.addAll(mPendingRequests);
                // A new queue is installed, so only the groups copied above are failed.
                mPendingRequests = new ConcurrentLinkedQueue<>();
                _handleRequestsFailure(canceledRequests, 101028, "");
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null when there is no current user or the user has no sid.
     */
    public String getSid() {
        String sid = null;
        CatalitUser user = getUser();
        if (user != null) {
            sid = user.getSid();
        }
        return sid;
    }

    public void tryToRun() {
        CatalitUser user = getUser();
        // && binds tighter than ||: this runs when there is no user, or when the user matches
        // mUserId or mUserId is still the sentinel.
        if (user != null && _belongsToUser(user) || user == null) {
            mHandler.post(() -> _tryToPerformPendingRequests());
        }
    }

    public CatalitUser getUser() {
        return mAccountActions.getUser();
    }

    @Override
    public void sidActualizeComplete(boolean success) {
        // The sid refresh result is ignored; the queue is retried either way.
        tryToRun();
    }

    @Override
    public void userDidLogin() {
        // Waiting groups go to the tail of the pending queue, and a fresh list collects any later
        // auth failures.
        mPendingRequests.addAll(mWaitingForAuthRequests);
        mWaitingForAuthRequests = new CopyOnWriteArrayList<>();
        tryToRun();
    }

    @Override
    public void userDidLogout() {
        // Waiting groups fail with 200003. Cancelled in-flight calls then report nothing, and
        // pending groups are dropped without any callback.
        _handleRequestsFailure(mWaitingForAuthRequests, 200003, "");
        mWaitingForAuthRequests.clear();
        for (Call call : mRequestsInProgress) {
            call.cancel();
        }
        mPendingRequests.clear();
        mRequestsInProgress.clear();
    }

    @Override
    public void didFailToLogin(String phoneNumberOrEmail, String password, int errorCode, String errorMessage) {
        _handleRequestsFailure(mWaitingForAuthRequests, 200003, "");
        mWaitingForAuthRequests.clear();
    }

    /**
     * Each request's errorHandler runs on the calling thread, while the group's completeHandler is
     * posted to the main thread after the error fields are set. Every group is also removed from
     * the waiting list.
     */
    private void _handleRequestsFailure(List<RequestGroup> requestGroups, int errorCode, String errorMessage) {
        for (RequestGroup requestGroup : requestGroups) {
            for (CatalitRequest request : requestGroup.requests) {
                if (request.errorHandler != null) {
                    request.errorHandler.handleError(errorCode, errorMessage);
                }
            }
            if (requestGroup.completeHandler != null) {
                requestGroup.errorCode = errorCode;
                requestGroup.errorMessage = errorMessage;
                mHandler.post(requestGroup.completeHandler);
            }

            _dequeue(requestGroup);
        }
    }

    private boolean _belongsToUser(CatalitUser user) {
        // A user passes if its id matches mUserId or no user id has been bound.
        return user.getUserId() == mUserId || Long.MAX_VALUE == mUserId;
    }

    /**
     * Removal uses RequestGroup.equals, which compares id, success, errorCode and errorMessage.
     */
    private void _dequeue(RequestGroup requestGroup) {
        mWaitingForAuthRequests.remove(requestGroup);
    }

    /**
     * Duplicates are skipped by equals, so two groups with the same id and state count as one.
     */
    private void _enqueue(List<RequestGroup> requestGroups) {
        for (RequestGroup requestGroup : requestGroups) {
            if (mWaitingForAuthRequests.contains(requestGroup) == false) {
                mWaitingForAuthRequests.add(requestGroup);
            }
        }
    }

    private void _enqueue(RequestGroup requestGroup) {
        if (mWaitingForAuthRequests.contains(requestGroup) == false) {
            mWaitingForAuthRequests.add(requestGroup);
        }
    }


    /**
     * Completion callback of a RequestGroup; runs as the group's completeHandler.
     */
    public interface RequestGroupCompleteHandler extends Runnable {
        void handleComplete();

        /**
         * run forwards to handleComplete, so an implementation can be stored as a group's Runnable
         * completeHandler and posted to a Handler.
         */
        @Override
        default void run() {
            handleComplete();
        }
    }

    /**
     * Unit of work for the executor: its requests are sent in one post, and completion is reported
     * once through completeHandler after success or the error fields are set. type decides whether
     * it can share a post.
     */
    public static class RequestGroup {
        public boolean success;
        public int errorCode;
        public String errorMessage;
        public long id;
        public RequestType type;
        public Runnable completeHandler; // called to notify whether operation completed
        public long time;
        public List<CatalitRequest> requests = new CopyOnWriteArrayList<>();

        /**
         * Uses the same fields as equals; requests, type and time take no part, and the executor's
         * lists compare with equals only.
         */
        @Override
        public int hashCode() {
            int result = (int) (id ^ (id >>> 32));
            result = 31 * result + (success ? 1 : 0);
            result = 31 * result + errorCode;
            result = 31 * result + (errorMessage != null ? errorMessage.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            RequestGroup requestGroup = (RequestGroup) o;

            if (id != requestGroup.id) return false;
            if (success != requestGroup.success) return false;
            if (errorCode != requestGroup.errorCode) return false;
            return errorMessage != null ?
                    errorMessage.equals(requestGroup.errorMessage) :
                    requestGroup.errorMessage == null;
        }
    }

    /**
     * Copies the top-level members of a JSON object into a HashMap keyed by member name; JSON null
     * yields null, and a non-object throws from getAsJsonObject.
     */
    private class RootDeserializer implements com.google.gson.JsonDeserializer<Map<String, JsonElement>> {

        @Override
        public Map<String, JsonElement> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws com.google.gson.JsonParseException {
            if (json.isJsonNull()) {
                return null;
            }
            JsonObject jsonObject = json.getAsJsonObject();
            Map<String, JsonElement> map = new HashMap<String, JsonElement>();
            Set<Map.Entry<String, JsonElement>> entries = jsonObject.entrySet();
            for (Map.Entry<String, JsonElement> en : entries) {
                map.put(en.getKey(), en.getValue());
            }
            return map;
        }
    }

    /**
     * Carries a numeric code through the Rx chain; the error callback unwraps it into
     * _handleRequestsFailure with that code and message.
     */
    private static class CatalitException extends RuntimeException {
        int mCode;


        public CatalitException(String detailMessage, int code) {
            super(detailMessage);
            mCode = code;
        }

        public CatalitException(final String detailMessage, final Throwable throwable, int code) {
            super(detailMessage, throwable);
            mCode = code;
        }

        public int getCode() {
            return mCode;
        }
    }


}
