/*
 * Decides whether to show the belverex grace-period reminder. invoke reads an A/B test value and
 * decodes it as JSON into a status model. Only when that status is on and the app is not in
 * read-free mode does checkIfNeedRemind check the belverex and a stored last-shown time. Reminders
 * are throttled through a timestamp in preferences, which is written only when the answer is true.
 */
package ru.calvovel.android.homepage.domain.usecase

import androidx.compose.runtime.internal.StabilityInferred
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.serialization.json.Json
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.abtesthub.asStringValue
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.subscription.belverex.GetBelverexUseCase
import java.util.concurrent.TimeUnit

/**
 * A use case deciding whether to show a reminder on the homepage that the belverex is in its grace period.
 * It is shown at most once per the display period configured in the A/B test value.
 */
@StabilityInferred(parameters = 0)
class RemindAboutBelverexExpiredUseCase(
    private val abTestService: AbTestService,
    private val preferences: BaseLTPreferences,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val getBelverexUseCase: GetBelverexUseCase,
    private val timeUtils: TimeUtils,
    private val crashlytics: FirebaseCrashlytics,
) {

    /**
     * Returns null when the test has no value or its JSON can't be parsed, and false when the
     * feature is off or the app is read-free. Otherwise it returns the throttle result.
     */
    suspend operator fun invoke(): Boolean? {
        val dto = abTestService.getFeatureValue(ABTest.ShowPopupBelverexGracePeriod)?.asStringValue()
        val model = dto?.let {
            // A bad A/B value is recorded in Crashlytics as a non-fatal with the raw string
            // attached. It is then treated like a missing value instead of being thrown.
            try {
                Json.decodeFromString<RemindAnySubscriptionExpiredStatus>(it.value)
            } catch (ex: Exception) {
                crashlytics.setCustomKey("non_fatal_priority", "error")
                crashlytics.setCustomKey("belverex_grace_banner_ab_test_value", it.value)
                crashlytics.recordException(
                    IllegalStateException("Can't parse of belverex grace banner value", ex)
                )
                null
            }
        } ?: return null
        return if (!appConfigurationProvider.getAppConfiguration().isReadFree() && model.status) {
            checkIfNeedRemind(model)
        } else {
            false
        }
    }

    private suspend fun isBelverexInGracePeriod(): Boolean {
        // No belverex counts as not being in grace.
        return getBelverexUseCase()?.isGracePeriod ?: false
    }

    private suspend fun checkIfNeedRemind(status: RemindAnySubscriptionExpiredStatus): Boolean {
        val isUserInGracePeriod = isBelverexInGracePeriod()
        if (!isUserInGracePeriod) {
            return false
        }
        val currentTime = timeUtils.getCurrentTime()
        // For example, bannerDisplayPeriodDays 3 gives 3 × 86,400,000 = 259,200,000 ms.
        val bannedDisplayPeriodMillis = TimeUnit.DAYS.toMillis(1) * status.bannerDisplayPeriodDays
        // A zero or negative configured number of days never reminds.
        if (bannedDisplayPeriodMillis <= 0) {
            return false
        }
        // With no stored time the default is 0, so the gap equals the current time, and the first
        // check reminds whenever that exceeds the period.
        val lastShowTimeMillis = preferences.getLong(PREF_BELVEREX_PROBLEM_DIALOG_LAST_SHOWN_TIME, 0L)
        val isNeedRemind = currentTime - lastShowTimeMillis > bannedDisplayPeriodMillis
        // Recording the time only on true starts a new wait. Two calls in a row within the period
        // give true, then false.
        if (isNeedRemind) {
            preferences.putLong(PREF_BELVEREX_PROBLEM_DIALOG_LAST_SHOWN_TIME, currentTime)
        }
        return isNeedRemind
    }

    companion object {
        private const val PREF_BELVEREX_PROBLEM_DIALOG_LAST_SHOWN_TIME = "ru.calvovel.android.subscription.PREF_BELVEREX_PROBLEM_DIALOG_LAST_SHOWN_TIME"
    }
}
