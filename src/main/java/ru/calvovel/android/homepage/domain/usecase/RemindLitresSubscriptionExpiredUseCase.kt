/*
 * Decides whether to remind the user about a subscription that is in its grace period. invoke
 * decodes the A/B test JSON into RemindAnySubscriptionExpiredStatus and passes it to
 * checkIfNeedRemind only when the app is not read-free and the status flag is on.
 * checkIfNeedRemind stores the current time in preferences whenever it answers true, so later
 * calls give false until the period passes again.
 */
package ru.calvovel.android.homepage.domain.usecase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.abtesthub.asStringValue
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase

@AllOpen
class RemindLitresSubscriptionExpiredUseCase(
    private val preferences: BaseLTPreferences,
    private val timeUtils: TimeUtils,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val abTestService: AbTestService,
    private val getLitresSubscriptionUseCase: GetLitresSubscriptionUseCase,
    private val crashlytics: FirebaseCrashlytics
) {

    // Returns null when the A/B test value is missing or can't be parsed
    suspend operator fun invoke(): Boolean? {
        return abTestService.getFeatureValue(ABTest.ShowPopupGracePeriod)
            ?.asStringValue()
            ?.let { encodedValue ->
                try {
                    Json.decodeFromString<RemindAnySubscriptionExpiredStatus>(encodedValue.value)
                } catch (e: Exception) {
                    // A parse failure is reported as non-fatal with the raw value attached, and
                    // invoke then returns null.
                    crashlytics.setCustomKey("non_fatal_priority", "error")
                    crashlytics.setCustomKey("litres_subscription_grace_banner_ab_test_value", encodedValue.value)
                    crashlytics.recordException(IllegalStateException("Can't parse of litres subscription grace banner value", e))

                    null
                }
            }
            ?.let {
                // A read-free configuration or a disabled flag gives false, not null.
                if (!appConfigurationProvider.getAppConfiguration().isReadFree && it.status) {
                    checkIfNeedRemind(it)
                } else {
                    false
                }
            }
    }

    private suspend fun checkIfNeedRemind(status: RemindAnySubscriptionExpiredStatus): Boolean {
        val currentTime = timeUtils.getCurrentTime()

        val lsh = getLitresSubscriptionUseCase(true)

        // A null subscription counts as no active grace period.
        val isGracePeriodActive = lsh?.isGracePeriodActive == true
        if (!isGracePeriodActive) {
            return false
        }

        // Example: a period of 1.5 days gives 86,400,000 × 1.5 = 129,600,000 ms. toLong truncates
        // any fractional millisecond.
        val shouldShowedAfterMillis =
            (TimeUnit.DAYS.toMillis(1) * status.bannerDisplayPeriodDays).toLong()
        // A zero or negative period never reminds instead of reminding on every call.
        if (shouldShowedAfterMillis <= 0) {
            return false
        }
        // Defaults to 0 when no reminder was recorded, so the first check during a grace period
        // reminds.
        val lastTimePromoteShown = preferences.getLong(
            PREF_SUBSCR_PROBLEM_DIALOG_LAST_SHOWN_TIME,
            0L,
        )

        // The comparison is strictly greater, so exactly one period after the last reminder still
        // gives false.
        val shouldRemind = currentTime - lastTimePromoteShown > shouldShowedAfterMillis
        if (shouldRemind) {
            // Saving the time here makes the use case stateful: two back-to-back true-path calls
            // give true, then false.
            preferences.putLong(PREF_SUBSCR_PROBLEM_DIALOG_LAST_SHOWN_TIME, currentTime)
        }

        return shouldRemind
    }

    companion object {
        private const val PREF_SUBSCR_PROBLEM_DIALOG_LAST_SHOWN_TIME =
            "ru.calvovel.android.subscription.PREF_SUBSCR_PROBLEM_DIALOG_LAST_SHOWN_TIME"
    }
}
