/*
 * Handles the OkHttp reply to one composite catalit call that carries several request groups, and
 * turns it into per-request success or failure callbacks. Both callbacks first drop the call from
 * the executor's in-progress set, and a cancelled call is never reported. A transport failure, or
 * any error raised in the pipeline, ends in _handleRequestsFailure for every group of the call.
 * onResponse reads and parses the body through an RxJava chain: it checks the HTTP status and the
 * "success" key, then either dispatches each request against the sub-object under its id, or
 * handles a top-level error by relogin, clock resync and retry, or captcha. Groups that come out
 * of the chain are marked successful and their complete handler runs.
 */
package ru.calvovel.android.network.catalit;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.network.catalit.requests.CatalitRequest;
import ru.calvovel.android.ui.activities.CaptchaTestActivity;
import ru.calvovel.android.core.utils.LTTimeUtils;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Holds the groups sent in one HTTP call and the session id used for it; sid is read only by the
 * captcha branch, which is skipped when sid is empty.
 */
class RequestExecutorClosure2 implements Callback {
    final List requestGroups;
    final String sid;
    final RequestExecutor requestExecutor;

    /*package*/RequestExecutorClosure2(RequestExecutor requestExecutor, List requestGroups, String sid) {
        this.requestExecutor = requestExecutor;
        this.requestGroups = requestGroups;
        this.sid = sid;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The call is removed first, so the executor's in-progress set stays accurate whether or
        // not the failure is reported.
        requestExecutor.mRequestsInProgress.remove(call);

        Timber.e(e, "okHttp3 error");

        // Unless the call was cancelled, every group fails with code 200004; the report is posted
        // to the main looper, so failure handlers run on the main thread.
        if (!call.isCanceled()) {
            new Handler(Looper.getMainLooper()).post(() -> requestExecutor._handleRequestsFailure(requestGroups, 200004, "error"));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call call, Response response) {
        requestExecutor.mRequestsInProgress.remove(call);

        // A cancelled call still has an open response, which OkHttp requires to be closed to
        // release the connection.
        if (call.isCanceled()) {
            Timber.d("okHttp3 call cancelled");
            response.close();
            return;
        }

        // The body is read and parsed inside the subscribe action, so it runs on the thread chosen
        // by subscribeOn below rather than on OkHttp's callback thread.
        Observable.create((Observable.OnSubscribe<JsonObject>) subscriber -> {
            String str = null;
            try {
                str = response.body().string();
            } catch (Exception e) {
                subscriber.onError(e);
            } finally {
                // Closing in finally releases the body stream even when reading throws.
                response.close();
            }

            try {
                // A body that is valid JSON but not an object makes getAsJsonObject throw, and
                // that goes to the error subscriber as an unknown error.
                subscriber.onNext(new JsonParser().parse(str).getAsJsonObject());
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }).map(jsonObject -> {
            // The status is checked only after parsing, so a non-2xx reply with a JSON body fails
            // with 200002, while one whose body is not valid JSON fails with 200007 as a parse
            // error.
            if (!response.isSuccessful()) {
                throw new RequestExecutor.CatalitException("network error", 200002);
            }
            return jsonObject;
        }).map(jsonObject -> {
            // A top-level "success" key is required; without it every group fails with 200008.
            if (jsonObject == null || !jsonObject.has("success")) {
                throw new RequestExecutor.CatalitException("no response", 200008);
            }
            return jsonObject;
        }).flatMap(jsonObject -> {
            // On success, each group is emitted and its requests are dispatched one by one; on
            // failure, the error applies to every group in the call.
            if (jsonObject.get("success").getAsBoolean()) {
                return Observable.create((Observable.OnSubscribe<RequestExecutor.RequestGroup>) subscriber -> {
                    // will return timestamp in millis from 01.01.1970 UTC
                    long newTime = jsonObject.has("time") ? RequestExecutor._parseDate(jsonObject.get("time").getAsString()) : LTTimeUtils.getCurrentTime();

                    // Every group is stamped with the same newTime before emission, so the map
                    // step can put it into each result as server_time and derive the clock offset
                    // from it.
                    Iterator<RequestExecutor.RequestGroup> groups = requestGroups.iterator();
                    while (groups.hasNext()) {
                        RequestExecutor.RequestGroup waitingGroup = groups.next();
                        waitingGroup.time = newTime;
                        subscriber.onNext(waitingGroup);
                    }

                    subscriber.onCompleted();
                }).map(waitingGroup -> {
                    JsonElement jsonElement;
                    Map returnMap;
                    Iterator<CatalitRequest> requestIter = waitingGroup.requests.iterator();
                    while (requestIter.hasNext()) {
                        CatalitRequest waitingRequest = requestIter.next();
                        // Each request's result sits under its own id in the top-level object;
                        // Gson reading into Object.class gives a Map whose numbers are Doubles,
                        // which is why error_code is cast to Double.
                        jsonElement = jsonObject.get(waitingRequest.id);
                        returnMap = (Map) requestExecutor.mDynamicGson.fromJson(jsonElement, Object.class);
                        returnMap.put("server_time", waitingGroup.time);
                        // The offset is group time minus device time: a server time of 1,000,500
                        // ms and a device time of 1,000,000 ms give 500; it is set again for each
                        // request of the group.
                        LTTimeUtils.setServerTimeDiff(waitingGroup.time - System.currentTimeMillis());

                        if ((Boolean) returnMap.get("success")) {
                            waitingRequest.onSuccess(returnMap, null);
                        } else {
                            final int errorCode = ((Double) returnMap.get("error_code")).intValue();
                            // session errors: relogin and retry the group
                            if (errorCode == 200003 ||
                                    errorCode == 101005 ||
                                    errorCode == 101000) {

                                LTAccountManager am = LTAccountManager.getInstance();
                                if (!am.loginIsInProgress()) {
                                    // Relogin is posted to the main looper and only when none is
                                    // running, so several failing requests in one batch do not
                                    // start several logins.
                                    new Handler(Looper.getMainLooper()).post(am::reloginOrCreateAutoUser);
                                }
                                // Returning leaves the rest of this group unprocessed; the whole group
                                // is handed back to the executor for after relogin and is not emitted.
                                RequestExecutor.access$1000(requestExecutor, waitingGroup);
                                return null;
                            }
                            // For other errors, the code and message are stored on the request
                            // before its own onFailure, then the group goes to _dequeue; the loop
                            // carries on with the group's remaining requests.
                            waitingRequest.errorCode = ((Double) returnMap.get("error_code")).intValue();
                            waitingRequest.errorMessage = (String) returnMap.get("error_message");
                            waitingRequest.onFailure(returnMap);
                            requestExecutor._dequeue(waitingGroup);
                        }
                    }

                    // The group is emitted even after a failure, so the subscriber still marks
                    // it successful; a group requeued after a session error is filtered out.
                    return waitingGroup;
                }).filter(group -> group != null);
            } else {
                // This Observable emits no groups, so nothing is marked successful; a thrown
                // CatalitException sends every group to _handleRequestsFailure with the server's
                // code and message.
                return Observable.create((Observable.OnSubscribe<RequestExecutor.RequestGroup>) subscriber -> {
                    final int errorCode = jsonObject.get("error_code").getAsInt();
                    final String errorMessage = jsonObject.get("error_message").getAsString();
                    // session errors: relogin and retry the requests
                    if (errorCode == 200003 ||
                            errorCode == 101005 ||
                            errorCode == 101000) {
                        LTAccountManager na = LTAccountManager.getInstance();
                        if (!na.loginIsInProgress()) {
                            // Unlike the per-request path, relogin here is called directly on the
                            // pool thread, and every group of the call is passed to access$400.
                            na.reloginOrCreateAutoUser();
                        }
                        RequestExecutor.access$400(requestExecutor, requestGroups);

                    } else if (errorCode == 101001
                            && errorMessage.contains("invalid time")) {
                        Timber.d("Sync time started...");
                        boolean retryScheduled = false;
                        if (jsonObject.has("time")) {
                            Timber.d("Old time diff: " + LTTimeUtils.getCurrentTimeDiff());
                            LTTimeUtils.resetServerTimeDiff();
                            String serverTimeString = jsonObject.get("time").getAsString();
                            long localTime = LTTimeUtils.getCurrentTime();
                            long serverTime = RequestExecutor._parseDate(serverTimeString);
                            // Example: a server time 10,000 ms ahead of local app time exceeds the
                            // 6,000 ms limit, so the diff is stored and a retry may be posted; a
                            // 4,000 ms diff is within tolerance, clears the retry flag, and the
                            // error is thrown.
                            long absTimeDiff = serverTime - localTime;
                            if (Math.abs(absTimeDiff) > TimeUnit.SECONDS.toMillis(6L)) {
                                LTTimeUtils.setServerTimeDiff(absTimeDiff);
                                Timber.d("Time corrected. timeDiff:" + LTTimeUtils.getCurrentTimeDiff());
                                Timber.d("Local dev time:" + System.currentTimeMillis());
                                Timber.d("Local app time:" + LTTimeUtils.getCurrentTime());
                                // The flag allows one retry per correction: if the retried call
                                // hits the same error with a large diff again, the flag is still
                                // set, so no retry is posted and the error is thrown; it is
                                // cleared by a successful group or a small diff.
                                if (!requestExecutor.mRetryAfterTimeCorrection) {
                                    requestExecutor.mRetryAfterTimeCorrection = true;
                                    retryScheduled = true;
                                    new Handler(Looper.getMainLooper()).post(() -> {
                                     requestExecutor._postCompositeRequest(requestGroups);
                                    });
                                }
                            } else {
                                requestExecutor.mRetryAfterTimeCorrection = false;
                            }

                        } else {
                            NullPointerException e = new NullPointerException("Response doesn't have time tag. No time correction started");
                            Timber.d(e, "Error updating time from response");
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        // Without a scheduled retry, including when the reply has no time field,
                        // all groups fail with the server's code and message.
                        if (retryScheduled) {
                            // do nothing
                        } else throw new RequestExecutor.CatalitException(errorMessage, errorCode);
                    } else if (errorCode == 101028 && jsonObject.has("captcha_url") && !TextUtils.isEmpty(sid)) {
                        // Groups are parked before the in-progress check, so calls that hit the
                        // captcha while a captcha screen is already open still join
                        // mPendingRequests, and no error is raised for them.
                        requestExecutor.mPendingRequests.addAll(requestGroups);
                        if (!requestExecutor.mIsCaptchaInProgress) {
                            String captchaUrl = jsonObject.get("captcha_url").getAsString();

                            if (!TextUtils.isEmpty(captchaUrl)) {
                                Uri.Builder uriBuilder = Uri.parse(captchaUrl).buildUpon();
                                captchaUrl = uriBuilder.appendQueryParameter("app", requestExecutor.getAppId()).appendQueryParameter("sid", sid).build().toString();
                                AppCompatActivity activity = LitresApp.getInstance().getCurrentActivity();
                                if (activity != null) {
                                    FirebaseCrashlytics.getInstance().setCustomKey("info", jsonObject.toString());
                                    FirebaseCrashlytics.getInstance().recordException(new Error("Captcha url is empty"));
                                    Intent intent = new Intent(activity, CaptchaTestActivity.class);
                                    intent.putExtra(CaptchaTestActivity.EXTRA_URL_ADDRESS, captchaUrl);
                                    // The flag is set only after the activity starts, so when
                                    // there is no current activity a later captcha error can try
                                    // again.
                                    activity.startActivityForResult(intent, 3463);
                                    requestExecutor.mIsCaptchaInProgress = true;
                                } else {
                                    Timber.w("current activity is null");
                                }
                            } else {
                                Timber.w("captcha_url is empty");
                            }
                        }
                    } else throw new RequestExecutor.CatalitException(errorMessage, errorCode);
                    subscriber.onCompleted();
                });
            }
        }).subscribeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
                .subscribe(finalizedWithSuccessGroup -> {
                    // A group reaches here after its request callbacks ran, even when some of them
                    // failed; the success flag is set, and the complete handler runs only if one
                    // was given.
                    finalizedWithSuccessGroup.success = true;
                    if (finalizedWithSuccessGroup.completeHandler != null) {
                        finalizedWithSuccessGroup.execute();
                    }
                    requestExecutor.mRetryAfterTimeCorrection = false;
                }, throwable -> {
                    // Errors map to one code for all groups of the call: JSON syntax 200007, body
                    // read IOException 200004, CatalitException its own code, and anything else
                    // 101039; unlike onFailure, this is not posted to the main looper.
                    if (throwable instanceof JsonSyntaxException) {
                        requestExecutor._handleRequestsFailure(requestGroups, 200007, "Json parse error");
                    } else if (throwable instanceof IOException) {
                        requestExecutor._handleRequestsFailure(requestGroups, 200004, "Response body read error");
                    } else if (throwable instanceof RequestExecutor.CatalitException) {
                        RequestExecutor.CatalitException e = (RequestExecutor.CatalitException) throwable;
                        requestExecutor._handleRequestsFailure(requestGroups, e.getCode(), e.getMessage());
                    } else {
                        Timber.d(throwable, "Uncaught throwable in request executore");
                        requestExecutor._handleRequestsFailure(requestGroups, 101039, "unknown error");
                    }
                });
    }
}
