/*
 * Runs a foreground service that repeatedly asks the backend whether a top-up payment has gone
 * through, until it gets an answer or a time window runs out. An ACTION_CHECK intent shows an
 * ongoing progress notification and starts one of two polling loops: comparing the profile's money
 * with a known balance, or asking for an order's state by id. Both loops end in finishWithResult,
 * which writes the outcome into a stored payment record, sends a local broadcast and posts a
 * result notification. It then clears the shared checking flag and stops the service, as
 * ACTION_STOP also does.
 */
package ru.calvovel.android.billing;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import java.security.NoSuchAlgorithmException;

import billing.internal.payment.model.StoredPaymentInfo;

import ru.calvovel.android.R;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.catalit.LTErrorCommand;
import ru.calvovel.android.network.catalit.LTRequestUserProfileCommand;
import ru.calvovel.android.network.exceptions.LTBookStoreNetworkException;
import ru.calvovel.android.network.exceptions.LTBookStoreRequestException;
import ru.calvovel.android.notifications.NotificationChannelManager;
import ru.calvovel.android.splash.SplashActivity;
import ru.calvovel.android.utils.InfoStorage;

import timber.log.Timber;

public class CheckUrlPaymentService extends Service {

    public static final String ACTION_START = "ru.calvovel.android.CheckOrderService.ACTION_START";
    public static final String ACTION_STOP = "ru.calvovel.android.CheckOrderService.ACTION_STOP";
    public static final String ACTION_CHECK = "ru.calvovel.android.CheckOrderService.ACTION_CHECK";

    /**
     * Action of the local broadcast sent by finishWithResult and of the intent inside the result
     * notification; both carry EXTRA_RESULT_CODE.
     */
    public static final String ACTION_COMPLETE = "ru.calvovel.android.CheckOrderService.ACTION_COMPLETE";

    public static final String EXTRA_ORDER_ID = "ru.calvovel.android.CheckOrderService.ORDER_ID";

    public static final String EXTRA_RESULT_CODE = "ru.calvovel.android.CheckOrderService.EXTRA_RESULT_CODE";

    public static final String EXTRA_CHECK_TYPE = "ru.calvovel.android.CheckOrderService.EXTRA_CHECK_TYPE";

    public static final String EXTRA_CREATE_TIME = "ru.calvovel.android.CheckOrderService.EXTRA_CREATE_TIME";
    public static final String EXTRA_MAX_TIME = "ru.calvovel.android.CheckOrderService.EXTRA_MAX_TIME";
    public static final String EXTRA_CURRENT_BALANCE = "ru.calvovel.android.CheckOrderService.EXTRA_CURRENT_BALANCE";

    /**
     * Values passed to finishWithResult and copied into the stored record's resultCode; only
     * RESULT_CODE_SUCCESS counts as success there, every other value is treated as failure.
     */
    public static final int RESULT_CODE_SUCCESS = 0;
    public static final int RESULT_CODE_PAYMENT_PARTNER_ERROR = 1;
    public static final int RESULT_CODE_UNABLE_PAYMENT_TYPE = 2;
    public static final int RESULT_CODE_DECLINED = 3;
    public static final int RESULT_CODE_EXPIRED = 4;
    public static final int RESULT_CODE_NETWORK_ERROR = 5;
    public static final int RESULT_CODE_TIMEOUT = 6;
    public static final int RESULT_CODE_FAIL = 7;
    public static final int RESULT_CODE_ERROR_IN_REQUEST = 8;

    /**
     * Read from EXTRA_CHECK_TYPE; any other value, including a missing extra (default 0), makes
     * onStartCommand throw IllegalArgumentException.
     */
    public static final int CHECK_TYPE_BALANCE = 1;
    public static final int CHECK_TYPE_ORDER_ID = 2;

    public static final int REQUEST_CODE = 89;
    /**
     * The progress and result notifications use different ids, so stopForeground(true) removes
     * only the progress one and the posted result stays visible.
     */
    public static final int CHECKING_PROGRESS_NOTIFICATION_ID = 271;
    public static final int CHECKING_RESULT_NOTIFICATION_ID = 273;
    /**
     * Both the wait between balance requests and the safety margin subtracted from the time window
     * in the polling checks.
     */
    public static final int RETRY_DELAY_MILLIS = 5000;
    /**
     * Bound to the main looper, so the delayed balance requests are started from the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True while a polling loop is running; a second ACTION_CHECK arriving meanwhile does not
     * start another loop, and the running one keeps its own order id, balance and times.
     */
    public boolean checking;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // never bind:
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("service onCreate");
        Intent intent = new Intent(this, getClass());
        intent.setAction(ACTION_START);
    }

    @Override
    public void onDestroy() {
        Timber.d("onDestroy");
        super.onDestroy();
    }

    /**
     * A null intent or an intent without an action does nothing and just returns the base class's
     * restart mode; other actions, including ACTION_START, fall through the switch.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || intent.getAction() == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        switch (intent.getAction()) {
            case ACTION_CHECK:
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                Notification notification = null;

                // If the system returns no NotificationManager, notification stays null and is
                // still passed to startForeground.
                if (notificationManager != null) {
                    final NotificationCompat.Builder builder;
                    // From API 26 a notification must name a channel, so the builder takes the id
                    // of the service channel from NotificationChannelManager.
                    if (Build.VERSION.SDK_INT >= 26) {
                        NotificationChannel notificationChannel = NotificationChannelManager.getServiceChannel(notificationManager);
                        builder = new NotificationCompat.Builder(this, notificationChannel.getId());
                    } else {
                        builder = new NotificationCompat.Builder(this);
                    }
                    final Intent resultIntent = new Intent(this, SplashActivity.class);

                    // The PendingIntent to launch our activity if the user selects this notification
                    PendingIntent failedResultPendingIntent = PendingIntent.getActivity(this, REQUEST_CODE,
                            resultIntent, Intent.FLAG_ACTIVITY_NEW_TASK);

                    builder
                            .setOngoing(true)
                            .setContentTitle(getString(R.string.checking_payment))
                            .setContentText(getString(R.string.reader_message_loading))
                            .setProgress(0, 0, true)
                            .setVisibility(Notification.VISIBILITY_PUBLIC)
                            .setContentIntent(failedResultPendingIntent)
                            .setSmallIcon(R.drawable.ic_notification_sm);

                    notification = builder.build();
                }

                // Called before the checking guard, so every ACTION_CHECK re-posts the progress
                // notification even when a check is already running.
                startForeground(CHECKING_PROGRESS_NOTIFICATION_ID, notification);

                String orderId = intent.getStringExtra(EXTRA_ORDER_ID);
                int checkType = intent.getIntExtra(EXTRA_CHECK_TYPE, 0);
                long createTime = intent.getLongExtra(EXTRA_CREATE_TIME, 0);
                long maxTime = intent.getLongExtra(EXTRA_MAX_TIME, 0);
                float currentBalance = intent.getFloatExtra(EXTRA_CURRENT_BALANCE, 0f);

                // The flag is set before the check starts and is cleared only by finishWithResult
                // or ACTION_STOP.
                if (!checking) {
                    checking = true;
                    if (checkType == CHECK_TYPE_ORDER_ID) {
                        checkTopUpState(orderId, createTime, maxTime);
                    } else if (checkType == CHECK_TYPE_BALANCE) {
                        checkBalance(currentBalance, createTime, maxTime);
                    } else {
                        throw new IllegalArgumentException("Type must be CHECK_TYPE_BALANCE or CHECK_TYPE_ORDER_ID");
                    }
                }
                break;

            case ACTION_STOP:
                checking = false;
                // Clears checking first so a later ACTION_CHECK starts a fresh loop; any balance
                // request already posted on the handler is not removed here.
                stopForeground(true);
                stopSelf();
                break;

        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Stops with RESULT_CODE_TIMEOUT unless the elapsed time is below maxTime minus 5000 ms, since
     * the next request fires 5000 ms later. Example: createTime 0 and maxTime 60000, at 54999 a
     * request is posted for about 59999; at 55000 it times out.
     */
    public final void checkBalance(final float balance, final long createTime, final long maxTime) {
        if (LTTimeUtils.getCurrentTime() - createTime < maxTime - RETRY_DELAY_MILLIS) {
            Timber.d("Catalit requestUserProfile started");
            // Each round waits RETRY_DELAY_MILLIS before fetching the profile, so requests are
            // spaced about five seconds apart.
            handler.postDelayed(() -> LTCatalitClient.getInstance().requestUserProfile(user -> {
                        if (user != null) {
                            if (user.getAuthorizationKey() != null) {
                                try {
                                    // The user is stored before the money comparison, so a fresh
                                    // profile is saved even when the balance has not grown yet.
                                    InfoStorage.getInstance().setUser(user);
                                    // Success needs money strictly greater than the balance passed
                                    // in. Example: balance 100 and profile money 100 means no
                                    // success yet, so another round follows.
                                    if (user.getMoney().isMoreThan(balance)) {
                                        Timber.i("%sBalance increased. Success topUp", "logs4support:: ");
                                        finishWithResult(RESULT_CODE_SUCCESS);
                                        return;
                                    }
                                } catch (NoSuchAlgorithmException e) {
                                    Timber.i("%sCan't store user..", "logs4support:: ");
                                }
                            }
                        }
                        // Reached for a null user, a user without an authorization key, money not
                        // yet above the balance, or a failed store; the time check is redone
                        // before the next delayed request.
                        checkBalance(balance, createTime, maxTime);
                    },
                    new LTRequestUserProfileCommand.LTProfileRequestErrorStruct.Builder().build())
                    , RETRY_DELAY_MILLIS);
        } else {
            Timber.i("%sBalance checking failed: time is out. Failing topUp.", "logs4support:: ");
            finishWithResult(RESULT_CODE_TIMEOUT);
        }
    }

    /**
     * Uses the same window test as checkBalance, but an unknown state is re-requested at once from
     * the callback with no delay between requests.
     */
    public final void checkTopUpState(final String orderId, final long createTime, final long maxTime) {
        if (LTTimeUtils.getCurrentTime() - createTime < maxTime - RETRY_DELAY_MILLIS) {
            Timber.d("Catalit requestTopUpState started");
            LTCatalitClient.getInstance().requestTopUpState(orderId,
                    topUpState -> {
                        int resultCode;
                        // Only "fail" and "success" end the loop; any other state string triggers
                        // another request while the window lasts.
                        switch (topUpState) {
                            case "fail":
                                resultCode = RESULT_CODE_FAIL;
                                finishWithResult(resultCode);
                                break;
                            case "success":
                                resultCode = RESULT_CODE_SUCCESS;
                                finishWithResult(resultCode);
                                break;
                            default:
                                checkTopUpState(orderId, createTime, maxTime);
                                break;
                        }
                        // Also logged after a repeat request has been started from the default
                        // branch.
                        Timber.d("service finish");
                    }, new LTErrorCommand.AbsErrorHandler() {
                        @Override
                        protected void onNetworkError(LTBookStoreNetworkException e) {
                            finishWithResult(RESULT_CODE_NETWORK_ERROR);
                        }

                        @Override
                        protected void onRequestError(@NonNull LTBookStoreRequestException e) {
                            finishWithResult(RESULT_CODE_ERROR_IN_REQUEST);
                        }
                    });
        } else {
            Timber.d("service finish");
            finishWithResult(RESULT_CODE_TIMEOUT);
        }
    }

    /**
     * The broadcast and the result notification depend on a stored payment record. If the
     * preference is empty or cannot be parsed, they are skipped, but the flag is still cleared and
     * the service still stops.
     */
    public final void finishWithResult(int resultCode) {
        String json = LTPreferences.getInstance().getString("ru.calvovel.android.ui.fragments.SearchFragment.PREF_STORED_PAYMENT", null);
        if (!TextUtils.isEmpty(json)) {
            StoredPaymentInfo info = StoredPaymentInfo.fromJson(json);
            if (info != null) {
                // The record's state becomes 1 for success and 2 for any other code. Example:
                // RESULT_CODE_TIMEOUT (6) stores state 2 and resultCode 6.
                info.state = (resultCode == RESULT_CODE_SUCCESS) ? 1 : 2;
                info.resultCode = resultCode;
                // The updated record is written back under the same key, so readers of that
                // preference see the final state even if they miss the broadcast.
                LTPreferences.getInstance().putString("ru.calvovel.android.ui.fragments.SearchFragment.PREF_STORED_PAYMENT", new Gson().toJson(info));
                Intent broadcastIntent = new Intent(ACTION_COMPLETE);
                broadcastIntent.putExtra(EXTRA_RESULT_CODE, resultCode);
                // Sent through LocalBroadcastManager, so only receivers registered inside this
                // app's process get the result.
                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    String message = (resultCode == RESULT_CODE_SUCCESS) ?
                            getString(R.string.check_order_information_dialog_desc_payment_success) :
                            getString(R.string.check_order_information_dialog_desc_payment_error);

                    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                    Notification notification = null;
                    if (manager != null) {

                        final NotificationCompat.Builder builder;
                        // The result notification goes to the payment channel, not the service
                        // channel used for the progress notification.
                        if (Build.VERSION.SDK_INT >= 26) {
                            NotificationChannel notificationChannel = NotificationChannelManager.getPaymentChannel(manager);
                            builder = new NotificationCompat.Builder(this, notificationChannel.getId());
                        } else {
                            builder = new NotificationCompat.Builder(this);
                        }

                        builder.setContentTitle(getString(R.string.check_order_information_dialog_title))
                                .setContentText(message)
                                .setVisibility(Notification.VISIBILITY_PUBLIC)
                                .setAutoCancel(true)
                                .setDefaults(Notification.DEFAULT_SOUND)
                                .setSmallIcon(R.drawable.ic_notification_sm);

                        // Tapping the notification opens SplashActivity with the same action and
                        // result code as the broadcast, so the screen can show the outcome.
                        final Intent resultIntent = new Intent(this, SplashActivity.class);
                        resultIntent.putExtra(EXTRA_RESULT_CODE, resultCode);
                        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        resultIntent.setAction(ACTION_COMPLETE);

                        // The PendingIntent to launch our activity if the user selects this notification
                        PendingIntent pi = PendingIntent.getActivity(this, REQUEST_CODE,
                                resultIntent, Intent.FLAG_ACTIVITY_NEW_TASK);

                        builder.setContentIntent(pi);
                        notification = builder.build();
                    }

                    // Posted under CHECKING_RESULT_NOTIFICATION_ID, so a newer result replaces an
                    // older one instead of stacking.
                    notificationManager.notify(CHECKING_RESULT_NOTIFICATION_ID, notification);
                }
            }
        }
        // Runs for every outcome so the loop can be started again and the progress notification is
        // removed before the service stops itself.
        checking = false;
        stopForeground(true);
        stopSelf();
    }

}
