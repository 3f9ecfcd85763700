/*
 * Decides whether an app event should start a feedback campaign, and starts at most one at a time
 * on the main thread. The factory checks the running process and the app id before it builds an
 * instance, and the constructor fills the injected fields that handleEvent uses. handleEvent logs
 * the event and its attributes, then loads the campaigns stored for the event name. It lets the
 * attribute validator pick one campaign and checks its targeting and any start count. Only then
 * does it set campaignManagerHelper.activeCampaign and tell the events listener. While a campaign
 * is active, further events are logged as already started and nothing new is shown.
 */
package xyz.dramenia.ui

import android.app.Application
import android.content.Context
import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class FeedbackSdk(
    context: Context,
    val appId: String,
    settings: UxFbSettingsWrapper,
    theme: UxFbThemeWrapper,
    feedbackEventsListener: EventsListenerBridge,
    feedbackLogListener: FeedbackLogListener,
    feedbackActivityHelper: ActivityTracker,
) {
    /**
     * The settings wrapper passed in is exposed through its SdkSettings type. Theme is handled the
     * same way below.
     */
    val settings: SdkSettings = settings

    val theme: SdkTheme = theme

    @Inject
    internal lateinit var logEvents: EventLogger

    @Inject
    internal lateinit var feedbackEventsListener: EventCallbacks

    @Inject
    internal lateinit var sessionStore: StringCache

    @Inject
    internal lateinit var campaignsDbApi: CampaignsDbApi

    @Inject
    internal lateinit var campaignManagerHelper: CampaignManagerHelper

    @Inject
    internal lateinit var campaignJobs: @JvmSuppressWildcards MutableMap<String, Job>

    @Inject
    internal lateinit var conditionValidatorFactory: TargetingFactory

    @Inject
    internal lateinit var attributesValidatorFactory: CampaignSessionFactory

    init {
        SdkHolder.SdkInitializerFactory.create(
            context,
            appId,
            settings,
            feedbackEventsListener,
            feedbackLogListener,
            feedbackActivityHelper,
        ).inject(this)
    }

    internal fun handleEvent(eventName: String, attributes: EventAttributes) {
        logEvents.log(LogMessage.CAMPAIGN_STARTING, eventName)
        // The attributes are logged only when present, and Date values are first turned into
        // dd.MM.yyyy HH:mm:ss text. For example, {"paid" to true, "at" to a Date} logs as
        // {paid=true, at=05.03.2024 14:07:00}.
        if (attributes.values.isNotEmpty()) {
            logEvents.log(
                LogMessage.CAMPAIGN_ATTRIBUTES,
                attributes.values.map { entry ->
                    when (entry.value) {
                        is Date -> {
                            Pair(
                                entry.key,
                                SimpleDateFormat("dd.MM.yyyy HH:mm:ss")
                                    .format(entry.value as Date)
                            )
                        }
                        else -> Pair(
                            entry.key,
                            entry.value
                        )
                    }
                }.toMap().toString()
            )
        }
        // When no activity is shown, the method returns before querying campaigns, and the
        // listener gets no onNoCampaignToStart call.
        if (!campaignManagerHelper.isActivityShown()) {
            logEvents.log(LogMessage.ACTIVITY_IS_NOT_PRESENT)
            return
        }
        // The block is a suspend lambda, since it calls withContext, and it receives the campaigns
        // stored for this event name.
        campaignsDbApi.launchExecutor(eventName) { campaigns ->
            if (campaigns.isEmpty()) {
                feedbackEventsListener.onNoCampaignToStart(eventName)
                return@launchExecutor
            }
            val validatorFactory = attributesValidatorFactory.create(
                params = attributes,
                items = campaigns,
            )
            // This is null when no campaign passes attribute validation, and that case is reported
            // the same way as an empty list.
            val chooseCampaign = validatorFactory.selectCampaign()
            if (chooseCampaign == null) {
                feedbackEventsListener.onNoCampaignToStart(eventName)
                return@launchExecutor
            }
            val targetingTrigger = conditionValidatorFactory.create(
                targetingInfo = chooseCampaign.campaignInfo.targeting,
            )
            if (targetingTrigger.isValid()) {
                // A trigger with a start count only fires once the count is used up
                val eventTrigger = targetingTrigger.targeting.trigger
                val triggerMax = eventTrigger?.counts
                // This is a countdown keyed by targetingTrigger.key(). With counts = 3 and nothing
                // stored, the first event stores 2 and returns, and the second stores 1 and
                // returns. The third event reads 1, falls through and starts the campaign. The
                // stored 1 stays, so later events also fall through.
                if (eventTrigger != null && triggerMax != null && triggerMax > 1) {
                    val value = targetingTrigger.counts[targetingTrigger.key()] ?: triggerMax
                    if (value > 1) {
                        targetingTrigger.counts[targetingTrigger.key()] = (value - 1)
                        targetingTrigger.logEvents.log(
                            LogMessage.CAMPAIGN_START_COUNT,
                            targetingTrigger.key(),
                            triggerMax.toString(),
                            (value - 1).toString(),
                        )
                        return@launchExecutor
                    }
                }
                targetingTrigger.check()
                if (campaignManagerHelper.activeCampaign != null) {
                    logEvents.log(LogMessage.CAMPAIGN_IS_STARTED, eventName)
                } else {
                    // The active-campaign test is repeated on the main thread, where
                    // activeCampaign is written. This means a campaign started between the first
                    // test and the switch is not replaced.
                    withContext(Dispatchers.Main) {
                        if (campaignManagerHelper.activeCampaign != null) {
                            logEvents.log(LogMessage.CAMPAIGN_IS_STARTED, eventName)
                            return@withContext
                        }
                        val campaignInfo = chooseCampaign.campaignInfo
                        val eventName = eventName
                        val callback = {
                            logEvents.log(
                                LogMessage.CAMPAIGN_STARTED,
                                "$eventName (campaignId = ${chooseCampaign.campaignId})",
                            )
                            feedbackEventsListener.onStartCampaign(chooseCampaign.campaignId, eventName)
                        }
                        // This is checked again because the activity may have gone away after the
                        // check at the top of handleEvent. If it has, nothing is started and no
                        // callback runs.
                        if (campaignManagerHelper.isActivityShown()) {
                            val activityHelper = campaignManagerHelper.feedbackActivityHelper
                            // When the trigger is null, the event name is stored as an empty
                            // string.
                            campaignManagerHelper.campaignEventName = campaignInfo.targeting.trigger?.value ?: ""
                            campaignManagerHelper.activeCampaign = CampaignPresentation(
                                activity = activityHelper.activity,
                                campaignInfo = campaignInfo,
                                theme = theme,
                            )
                            activityHelper.setListener(listener = campaignManagerHelper.callbacks)
                            // Any exception from the log call or onStartCampaign is caught and
                            // discarded, and activeCampaign stays set.
                            try {
                                callback.invoke()
                            } catch (error: Exception) {
                            }
                        }
                    }
                }
            }
        }
    }

    object FeedbackSdkFactory {

        @JvmStatic
        fun create(
            application: Application,
            appId: String,
            settings: UxFbSettingsWrapper,
            theme: UxFbThemeWrapper,
            feedbackEventsListener: EventsListenerBridge,
            feedbackLogListener: FeedbackLogListener,
            feedbackActivityHelper: ActivityTracker,
        ): FeedbackSdk {
            /**
             * Check is process target is the same as present process
             */
            val targetProcessName = application.packageName + settings.settings.processName
            // The expected name is the package name followed by settings.settings.processName.
            // When CurrentProcessName returns null, the names differ and the exception carries an
            // empty string.
            if (!TextUtils.equals(targetProcessName, CurrentProcessName.get(application))) {
                throw EventParamException(
                    message = LogMessage.LAUNCHED_WRONG_PROCESS,
                    args = CurrentProcessName.get(application) ?: "",
                )
            }
            // Only the length is checked here, so any id of exactly 25 characters passes.
            if (appId.length != 25) {
                throw EventParamException(
                    message = LogMessage.APP_ID_IS_WRONG,
                    args = appId,
                )
            }
            return FeedbackSdk(
                context = application.applicationContext,
                appId = appId,
                settings = settings,
                theme = theme,
                feedbackEventsListener = feedbackEventsListener,
                feedbackLogListener = feedbackLogListener,
                feedbackActivityHelper = feedbackActivityHelper,
            )
        }
    }
}
