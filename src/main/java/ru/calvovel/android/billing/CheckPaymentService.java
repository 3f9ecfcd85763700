/*
 * Runs as a foreground service that polls the Catalit backend until a payment completes or its
 * time runs out, then records and announces the outcome. An ACTION_CHECK intent starts one check,
 * chosen by EXTRA_CHECK_TYPE. By order id, it asks for the top-up state and asks again every
 * RETRY_DELAY_MILLIS while the state is pending. By balance, it re-reads the user profile until
 * the balance is above the value passed in. Each ending path goes through notifyCheckingComplete,
 * which updates the StoredPayment JSON kept in LTPreferences, sends a local ACTION_COMPLETE
 * broadcast, posts a result notification and stops the service.
 */
package ru.calvovel.android.billing;

import android.app.Notification;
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

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ru.calvovel.android.R;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.notifications.NotificationChannelManager;
import ru.calvovel.android.splash.SplashActivity;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;

import timber.log.Timber;

public class CheckPaymentService extends Service {

	/**
	 * Values of EXTRA_CHECK_TYPE; any other value, including 0 when the extra is missing, makes
	 * handleCheckAction throw.
	 */
	public static final int CHECK_TYPE_BALANCE = 1;
	public static final int CHECK_TYPE_ORDER_ID = 2;

	/**
	 * Serves as both the wait between polls and the margin taken off the time limit, so a poll
	 * only starts while at least this much of maxTime remains.
	 */
	public static final int RETRY_DELAY_MILLIS = 5 * 1000;
	public static final String ACTION_START = "ru.calvovel.android.CheckOrderService.ACTION_START";
	public static final String ACTION_CHECK = "ru.calvovel.android.CheckOrderService.ACTION_CHECK";
	public static final String ACTION_STOP = "ru.calvovel.android.CheckOrderService.ACTION_STOP";
	public static final String ACTION_COMPLETE = "ru.calvovel.android.CheckOrderService.ACTION_COMPLETE";
	public static final String EXTRA_CHECK_TYPE = "ru.calvovel.android.CheckOrderService.EXTRA_CHECK_TYPE";
	public static final String EXTRA_ORDER_ID = "ru.calvovel.android.CheckOrderService.ORDER_ID";
	public static final String EXTRA_CREATE_TIME = "ru.calvovel.android.CheckOrderService.EXTRA_CREATE_TIME";
	public static final String EXTRA_MAX_TIME = "ru.calvovel.android.CheckOrderService.EXTRA_MAX_TIME";
	public static final String EXTRA_RESULT_CODE = "ru.calvovel.android.CheckOrderService.EXTRA_RESULT_CODE";
	public static final String EXTRA_CURRENT_BALANCE = "ru.calvovel.android.CheckOrderService.EXTRA_CURRENT_BALANCE";

	/**
	 * Result codes sent in EXTRA_RESULT_CODE of the broadcast and of the result notification's
	 * intent, and saved as the StoredPayment error code; only RESULT_CODE_SUCCESS marks the
	 * payment OK.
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
	 * The ids differ, so the result notification posted at the end survives stopForeground(true),
	 * which removes the progress notification.
	 */
	public static final int CHECKING_PROGRESS_NOTIFICATION_ID = 271;
	public static final int CHECKING_RESULT_NOTIFICATION_ID = 273;
	public static final int REQUEST_CODE = 89;

	/**
	 * Set when a check starts and cleared only in handleStopAction; the handler posts to the main
	 * looper, so delayed retries run on the main thread.
	 */
	private boolean isInProgress;
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate() {
		super.onCreate();
		Timber.d("service onCreate");

		Intent stopSelfIntent = new Intent(this, getClass())
				.setAction(ACTION_START);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.getAction() != null) {
			final String action = intent.getAction();
			switch (action) {
				case ACTION_CHECK:
					// The service goes foreground on every ACTION_CHECK, even when a check is
					// already running and the new request is then ignored.
					startForeground(CHECKING_PROGRESS_NOTIFICATION_ID, buildForegroundNotification());
					// check in progress
					handleCheckAction(
							intent.getStringExtra(EXTRA_ORDER_ID),
							intent.getIntExtra(EXTRA_CHECK_TYPE, 0),
							intent.getLongExtra(EXTRA_CREATE_TIME, 0),
							intent.getLongExtra(EXTRA_MAX_TIME, 0),
							intent.getFloatExtra(EXTRA_CURRENT_BALANCE, 0));
					break;
				case ACTION_STOP:
					// выключаем сервис
					handleStopAction();
					break;
				default:
					break;
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Extras missing from the intent arrive as 0 or null; with createTime and maxTime both 0, the
	 * time test in either check (now - 0 >= 0 - 5000) holds, so the check ends at once with
	 * RESULT_CODE_TIMEOUT.
	 */
	private void handleCheckAction(String orderId, int type, long createTime, long maxTime, float currentBalance) {
		// с каким бы экстра не прилетел интент, только одна проверка может быть
		if (isInProgress) {
			return;
		}
		// The flag is raised before dispatch, so any ACTION_CHECK arriving during the check
		// returns early.
		isInProgress = true;
		switch (type) {
			case CHECK_TYPE_ORDER_ID:
				checkByOrderId(orderId, createTime, maxTime);
				break;
			case CHECK_TYPE_BALANCE:
				checkByBalance(currentBalance, createTime, maxTime);
				break;
			default:
				throw new IllegalArgumentException("Type must be CHECK_TYPE_BALANCE or CHECK_TYPE_ORDER_ID");
		}
	}

	/**
	 * Waits RETRY_DELAY_MILLIS before each profile request, so even the first request goes out
	 * five seconds after the call; an unchanged balance schedules the next round by calling this
	 * method again.
	 */
	private void checkByBalance(final float currentBalance, final long startCheckTime, long maxTime) {
		// Gives up when less than one retry delay is left: with maxTime 60000, a round starting
		// 55000 ms or more after startCheckTime ends with RESULT_CODE_TIMEOUT instead of polling.
		if (LTTimeUtils.getCurrentTime() - startCheckTime >= maxTime - RETRY_DELAY_MILLIS) {
			Timber.i("%sBalance checking failed: time is out. Failing topUp.", "logs4support:: ");
			notifyCheckingComplete(RESULT_CODE_TIMEOUT);
		} else {
			Timber.d( "Catalit requestUserProfile started");
			handler.postDelayed(() -> LTCatalitClient.getInstance().requestUserProfile(user -> {
						float balance = user.getCorrectRealBalance();
						Timber.d("Catalit requestUserProfile success. Balance:%s", balance);
						// Success needs a strictly higher balance than the one sent with the
						// intent; an equal balance counts as not yet updated.
						if (balance > currentBalance) {
							Timber.i("logs4support:: " + "Balance updated successfully. Balance:" + balance);
							notifyCheckingComplete(RESULT_CODE_SUCCESS);
						} else {
							Timber.d("Balance not updated. Checking again");
							checkByBalance(currentBalance, startCheckTime, maxTime);
						}
					},
					(code, message) -> {
						// Two specific codes get their own results and any other code becomes
						// RESULT_CODE_FAIL; an error ends the check without retrying.
						int errorCode;
						switch (code) {
							case 101024: errorCode = RESULT_CODE_ERROR_IN_REQUEST;break;
							case 200002: errorCode = RESULT_CODE_NETWORK_ERROR;break;
							default:     errorCode = RESULT_CODE_FAIL;
						}
						Timber.i("logs4support:: " + "Balance checking failed. Failing topUp. Code: " + code + " and message: " + message);
						notifyCheckingComplete(errorCode);
					}), RETRY_DELAY_MILLIS);

		}
	}

	/**
	 * Unlike the balance check, the first state request goes out at once, and the delay applies
	 * only after a pending response.
	 */
	private void checkByOrderId(final String id, final long startCheckTime, long maxTime) {
		// Same time-limit rule as checkByBalance.
		if (LTTimeUtils.getCurrentTime() - startCheckTime >= maxTime - RETRY_DELAY_MILLIS) {
			Timber.d( "service finish");
			notifyCheckingComplete(RESULT_CODE_TIMEOUT);
		} else {
			Timber.d( "Catalit requestTopUpState started");
			LTCatalitClient.getInstance().requestTopUpState(id, state -> {
						Timber.d("Catalit requestTopUpState success. %s", state);
						// The status string decides the outcome: unknown and failed fail, pending
						// polls again, closed_ok succeeds, and anything else fails and is also
						// reported to Crashlytics with the state attached as a custom key.
						if ("unknown".equals(state.status) || "failed".equals(state.status))  {
							Timber.i("logs4support:: " + "TopUp checking failed. State is " + state.toString());
							notifyCheckingComplete(RESULT_CODE_FAIL);
						}  else if ("pending".equals(state.status)) {
							Timber.d("Status pending. Checking again");
							//повторная проверка
							handler.postDelayed(() -> checkByOrderId(id, startCheckTime, maxTime), RETRY_DELAY_MILLIS);
						}  else if ("closed_ok".equals(state.status)) {
							Timber.i("%sTopUp checking completed.", "logs4support:: ");
							notifyCheckingComplete(RESULT_CODE_SUCCESS);
						} else {
							Timber.i("logs4support:: " + "TopUp checking failed. Unknown state; " + state.toString());
							notifyCheckingComplete(RESULT_CODE_FAIL);
							FirebaseCrashlytics.getInstance().setCustomKey("info", state.toString());
							FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Error while checking payment status: unknown TopUpState."));
						}
					},
					(code, message) -> {
						// Codes 1 to 4 map to the matching payment result codes, the network code
						// to RESULT_CODE_NETWORK_ERROR, and the rest to RESULT_CODE_FAIL.
						int errorCode;
						switch (code) {
							case 1:
								errorCode = RESULT_CODE_PAYMENT_PARTNER_ERROR;
								break;
							case 2:
								errorCode = RESULT_CODE_UNABLE_PAYMENT_TYPE;
								break;
							case 3:
								errorCode = RESULT_CODE_DECLINED;
								break;
							case 4:
								errorCode = RESULT_CODE_EXPIRED;
								break;
							case 200002:
								errorCode = RESULT_CODE_NETWORK_ERROR;
								break;
							default:
								errorCode = RESULT_CODE_FAIL;
						}
						Timber.i("logs4support:: " + "TopUp checking failed with code: " + code + " and message: " + message);
						notifyCheckingComplete(errorCode);
					});
		}
	}

	/**
	 * Reads the pending payment saved under the shared preference key (the key
	 * StoredPayment.fromJsonString clears on bad JSON), sets its status from the code and writes
	 * it back before telling listeners. When nothing is stored or it cannot be parsed, no
	 * broadcast or notification is sent, but the service still stops.
	 */
	private void notifyCheckingComplete(final int code) {
		String storedPaymentStr = LTPreferences.getInstance().getString("ru.calvovel.android.ui.fragments.SearchFragment.PREF_STORED_PAYMENT", null);
		if (!TextUtils.isEmpty(storedPaymentStr)) {
			final StoredPayment storedPayment = StoredPayment.fromJsonString(storedPaymentStr);
			if (storedPayment != null) {
				storedPayment.setStatus(code == RESULT_CODE_SUCCESS ? StoredPayment.STATUS_OK : StoredPayment.STATUS_FAIL);
				storedPayment.setErrorCode(code);
				LTPreferences.getInstance().putString("ru.calvovel.android.ui.fragments.SearchFragment.PREF_STORED_PAYMENT", storedPayment.toJsonString());
				final Intent broadcastIntent = new Intent(ACTION_COMPLETE);
				broadcastIntent.putExtra(EXTRA_RESULT_CODE, code);
				LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
				final NotificationManager mgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				if (mgr != null) {
					// Only the success or failure text depends on the code; the exact code travels
					// in the notification's content intent.
					final String message = code == RESULT_CODE_SUCCESS ? getString(R.string.check_order_information_dialog_desc_payment_success) : getString(R.string.check_order_information_dialog_desc_payment_error);
					mgr.notify(CHECKING_RESULT_NOTIFICATION_ID, buildEndNotification(message, code));
				}
			}
		}
		handleStopAction();
	}

	/**
	 * Builds an ongoing, indeterminate progress notification that opens SplashActivity; on Android
	 * O and later the builder needs a channel id, so the service channel is used there.
	 */
	private Notification buildForegroundNotification() {
		final NotificationManager mgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		if (mgr == null) {
			return null;
		}
		final NotificationCompat.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder = new NotificationCompat.Builder(this, NotificationChannelManager.getServiceChannel(mgr).getId());
		} else {
			builder = new NotificationCompat.Builder(this);
		}
		final Intent contentIntent = new Intent(this, SplashActivity.class);
		// FLAG_CANCEL_CURRENT replaces any earlier PendingIntent that matches this intent and
		// request code.
		final PendingIntent contentPendingIntent = PendingIntent.getActivity(this, REQUEST_CODE, contentIntent, PendingIntent.FLAG_CANCEL_CURRENT);

		builder.setOngoing(true)
				.setContentTitle(getString(R.string.checking_payment))
				.setContentText(getString(R.string.reader_message_loading))
				.setProgress(0, 0, true)
				.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
				.setContentIntent(contentPendingIntent)
				.setSmallIcon(R.drawable.ic_notification_sm);
		return builder.build();
	}

	/**
	 * Built on the payment channel; it cancels itself when tapped, plays the default sound, and
	 * carries the result through createContentIntent.
	 */
	private Notification buildEndNotification(String message, int resultCode) {
		final NotificationManager mgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		if (mgr == null) {
			return null;
		}
		final NotificationCompat.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder = new NotificationCompat.Builder(this, NotificationChannelManager.getPaymentChannel(mgr).getId());
		} else {
			builder = new NotificationCompat.Builder(this);
		}

		builder.setContentTitle(getString(R.string.check_order_information_dialog_title))
				.setContentText(message)
				.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
				.setAutoCancel(true)
				.setDefaults(Notification.DEFAULT_SOUND)
				.setSmallIcon(R.drawable.ic_notification_sm)
				.setContentIntent(createContentIntent(resultCode));
		return builder.build();
	}

	private PendingIntent createContentIntent(int resultCode) {
		Intent contentIntent = new Intent(this, SplashActivity.class);
		contentIntent.putExtra(EXTRA_RESULT_CODE, resultCode);
		// FLAG_ACTIVITY_SINGLE_TOP lets a SplashActivity already on top get the result as a new
		// intent rather than a second instance. FLAG_CANCEL_CURRENT makes the PendingIntent carry
		// this call's result code rather than extras from an earlier one.
		contentIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		contentIntent.setAction(ACTION_COMPLETE);
		return PendingIntent.getActivity(this, REQUEST_CODE, contentIntent, PendingIntent.FLAG_CANCEL_CURRENT);
	}

	/**
	 * Resets the flag, removes the progress notification and stops the service; this is the only
	 * place the flag is cleared.
	 */
	private void handleStopAction() {
		isInProgress = false;
		stopForeground(true);
		stopSelf();
	}

	@Override
	public void onDestroy() {
		Timber.d( "onDestroy");
		super.onDestroy();
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started, never bound, so binding yields no interface.
		return null;
	}

}
