/*
 * Decides whether to show the operator-subscription problem popup. It needs a non-null
 * subscription with status 0, no dont-remind flag, no read-free mode, and more than a day since
 * the last show. It stores the current time whenever it answers true.
 */
package ru.calvovel.android.homepage.domain.usecase

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.utils.time.TimeUtils
import java.util.concurrent.TimeUnit

@AllOpen
@StabilityInferred(parameters = 0)
class RemindAboutOperatorSubscriptionExpiredUseCase(
    private val preferences: BaseLTPreferences,
    private val timeUtils: TimeUtils,
    private val appConfigurationProvider: AppConfigurationProvider,
) {

    suspend operator fun invoke(operatorSubscription: OperatorSubscription?): Boolean {
        val currentTime = timeUtils.getCurrentTime()
        // A null subscription gives false at once, without reading any preferences or app
        // configuration.
        val popupIsNeed = operatorSubscription != null && run {
            val dontRemind = preferences.getBoolean(SUBSCRIPTION_DONT_REMIND_KEY, false)
            val lastShowTimeInMillis = currentTime -
                preferences.getLong(PREF_SUBSCR_PROBLEM_DIALOG_LAST_SHOWN_TIME, 0L)
            // The check is strictly more than 24 hours, so exactly 86,400,000 ms since the last
            // show still waits.
            val isNeedRemind = lastShowTimeInMillis > TimeUnit.DAYS.toMillis(1)
            val isReadFree = appConfigurationProvider.getAppConfiguration().isReadFree()

            !dontRemind &&
                isNeedRemind &&
                !isReadFree &&
                operatorSubscription.status == SUBSCRIPTION_STATUS_INACTIVE
        }
        // Saving the show time only on true means false answers never reset the one-day wait.
        if (popupIsNeed) {
            preferences.putLong(PREF_SUBSCR_PROBLEM_DIALOG_LAST_SHOWN_TIME, currentTime)
        }
        return popupIsNeed
    }

    private companion object {
        const val PREF_SUBSCR_PROBLEM_DIALOG_LAST_SHOWN_TIME =
            "ru.calvovel.android.subscription.PREF_SUBSCR_PROBLEM_DIALOG_LAST_SHOWN_TIME"
        const val SUBSCRIPTION_DONT_REMIND_KEY =
            "ru.calvovel.android.subscription.dont_remind"
        const val SUBSCRIPTION_STATUS_INACTIVE = 0
    }
}
