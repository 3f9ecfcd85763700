/*
 * A WorkManager coroutine worker that may post one high-priority notification for the fourth-book
 * offer. It first initialises DI and exits early in car mode, when pushes are turned off, or when
 * the default-interface-language use case returns true. It then checks the offer, the
 * "fourBookOfferMode" preference and a time window. Next it parses localised message and title
 * texts from two remote-config JSON strings into the messages and titles fields. It picks one of
 * each at random, posts the notification with an intent to SplashActivity, records the send and
 * turns the offer mode off.
 */
package ru.calvovel.android.notifications.inapp.receivers

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.currency.IsDefaultInterfaceLanguageUseCase
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.push.common.NotificationChannelManagerWrapper
import ru.calvovel.android.push.common.NotificationType
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.shared.fourthbook.domain.usecase.GetFourthBookOfferUseCase
import ru.calvovel.android.splash.SplashActivity
import ru.calvovel.android.utils.Utils

class FourthBookNotificationWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams), KoinComponent {

    companion object {
        /**
         * Used both as the intent extra value for "inAppNotification" and as the label sent to
         * analytics.
         */
        const val FOUR_BOOK_PUSH = "Four book notification"
        const val FOUR_BOOK_NOTIFICATION_WORK_NAME = "ru.calvovel.android.four_book_notification"
    }

    private val remoteConfig: RemoteConfig by inject()
    private val fourthBookOfferUseCase: GetFourthBookOfferUseCase by inject()
    private val requiredGetUserUseCase: RequiredGetUserUseCase by inject()
    private val channelManagerWrapper: NotificationChannelManagerWrapper by inject()
    private val logger: Logger by inject()
    private val preferences: LTPreferences by inject()
    private val localeHelper: LTLocaleHelper by inject()
    private val diInitializer: DiInitializer by inject()
    private val appConfigurationProvider: AppConfigurationProvider by inject()
    private val defaultLanguageUseCase: IsDefaultInterfaceLanguageUseCase by inject()

    /**
     * Filled only by a successful parse in doWork. They stay empty when the remote-config strings
     * are not JSON objects or fail to parse, and empty lists mean no notification is posted.
     */
    private var messages: List<String> = emptyList()
    private var titles: List<String> = emptyList()

    override suspend fun doWork(): Result {
        // Koin's inject() delegates resolve lazily on first read, so this call runs before any of
        // the other injected fields is touched.
        diInitializer.initDi(FourthBookNotificationWorker::class.java)
        // These cases return success rather than failure, so WorkManager does not retry. Pushes
        // count as enabled when the preference is absent.
        if (Utils.isCarUiMode(applicationContext) ||
            !preferences.getBoolean("RegistrationIntentService.PUSH_ENABLED", true) || defaultLanguageUseCase.invoke()) {
            return Result.success()
        }
        val offer = fourthBookOfferUseCase.invoke()
        // True only for a non-null offer with exactly two bought arts: a size of 2 passes, while 1
        // or 3 fails.
        val isFourthBook = offer != null && offer.boughtArts.isNotEmpty() && offer.boughtArts.size == 2
        // On debuggable builds with the short-period preference set, the time check is skipped.
        val isValidTimePeriod = when {
            appConfigurationProvider.buildType().isDebuggable &&
                preferences.getBoolean("ru.calvovel.android.PREF_SHORT_PERIOD_RETURNING_PUSH", false) -> true
            // This passes when now is at most one hour past validTillMillis. For example, 30
            // minutes past gives 1,800,000 ≤ 3,600,000, which is true, while two hours past is
            // false. A future expiry or a null offer (Long.MAX_VALUE) gives a negative difference
            // and also passes.
            System.currentTimeMillis() - (offer?.validTillMillis ?: Long.MAX_VALUE) <=
                TimeUnit.HOURS.toMillis(1) -> true
            else -> false
        }
        // All three conditions must hold. Because the offer mode is cleared after posting, later
        // runs stop here until it is set true again.
        if (isFourthBook &&
            preferences.getBoolean("fourBookOfferMode", false) &&
            isValidTimePeriod) {

            val user = requiredGetUserUseCase.invoke()
            val userName = user?.firstName
            val displayBuyMessage = remoteConfig.getString("android_return_four_book_message")
            val displayBuyMessageTitle = remoteConfig.getString("android_return_four_book_title")

            try {
                val languageCode = localeHelper.getCurrentLanguageCode()
                // A null remote string becomes "", which fails to parse and is caught below. Valid
                // JSON that is not an object yields null through as? and skips the parse block
                // entirely.
                val byMessageElement = Json.parseToJsonElement(displayBuyMessage ?: "") as? JsonObject
                val byTitleElement = Json.parseToJsonElement(displayBuyMessageTitle ?: "") as? JsonObject
                if (byMessageElement != null && byTitleElement != null) {
                    // Falls back to the "en" entry when the current language has none; if "en" is
                    // also missing or not an object, the cast throws, which the catch clauses
                    // below handle.
                    val textByLangJson = byMessageElement[languageCode] as? JsonObject
                        ?: byMessageElement["en"] as JsonObject
                    // A name of at least two characters, such as "Ann", selects "with_name". A
                    // null or one-letter name selects "common".
                    val arrayName = if (userName != null && userName.length > 1) "with_name" else "common"
                    val textsArray: JsonArray = textByLangJson[arrayName] as JsonArray
                    messages = textsArray.map { it.jsonPrimitive.content }

                    // Titles map each language straight to an array, unlike messages, which nest
                    // arrays under "with_name" and "common". Titles also fall back to "en".
                    val titlesArray = byTitleElement[languageCode] as? JsonArray
                        ?: byTitleElement["en"] as JsonArray
                    titles = titlesArray.map { it.jsonPrimitive.content }
                }
            } catch (e: SerializationException) {
                logger.d(e, "Failed to parse $displayBuyMessage or $displayBuyMessageTitle")
            } catch (e: IllegalArgumentException) {
                logger.d(e, "Failed to parse $displayBuyMessage or $displayBuyMessageTitle")
            } catch (e: ClassCastException) {
                logger.d(e, "Failed to parse $displayBuyMessage or $displayBuyMessageTitle")
            } catch (e: NullPointerException) {
                logger.d(e, "Failed to parse $displayBuyMessage or $displayBuyMessageTitle")
            }
            // After a failed parse no notification is posted in this run.
            if (messages.isEmpty() || titles.isEmpty()) return Result.success()
            val mNotifyMgr = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // From API 26 a notification must name a channel, so the id of the wrapper's default
            // channel is used there.
            val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = channelManagerWrapper.getDefaultChannel(mNotifyMgr)
                NotificationCompat.Builder(applicationContext, channel!!.id)
            } else {
                NotificationCompat.Builder(applicationContext)
            }
            val text = if (userName != null && userName.length > 1) {
                // The name is joined directly before the chosen message, with nothing in between.
                // nextInt(size) returns an index in 0 until size, which is valid because the lists
                // were checked to be non-empty.
                userName + messages[Random.nextInt(messages.size)]
            } else {
                messages[Random.nextInt(messages.size)]
            }
            builder.setSmallIcon(R.drawable.ic_notification_sm)
                .setContentTitle(titles[Random.nextInt(titles.size)])
                .setContentText(text)
                .setDefaults(Notification.DEFAULT_LIGHTS or Notification.DEFAULT_SOUND)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            // CLEAR_TOP with SINGLE_TOP reuses an existing SplashActivity at the top instead of
            // stacking a new one. NEW_TASK is needed when starting an activity from a non-activity
            // context.
            val intent = Intent(applicationContext, SplashActivity::class.java).apply {
                putExtra("inAppNotification", FOUR_BOOK_PUSH)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            // FLAG_ONE_SHOT lets this PendingIntent be sent only once, and FLAG_IMMUTABLE stops
            // the recipient from changing the intent.
            val pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            builder.setContentIntent(pendingIntent)
                .setAutoCancel(true)
            // show notification
            mNotifyMgr.notify(NotificationType.FOUR_BOOK_PUSH.notificationId, builder.build())
            Analytics.appAnalytics.trackInAppPushSend(FOUR_BOOK_PUSH)
            // Turning the mode off here stops the next run from posting again.
            preferences.putBoolean("fourBookOfferMode", false)
        }
        // Every path ends in success, so a run is never retried.
        return Result.success()
    }
}
