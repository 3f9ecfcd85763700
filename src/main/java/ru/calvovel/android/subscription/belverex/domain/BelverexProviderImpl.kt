package ru.calvovel.android.subscription.belverex.domain

import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.di.CoreDependencyProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.analytics.models.SubscriptionAnalyticsStatus as BelverexAnalyticsStatus

class BelverexProviderImpl(
    private val coreDependencyProvider: CoreDependencyProvider,
    private val prefs: BaseLTPreferences,
    private val currentTime: CurrentTimeProvider,
): BelverexProvider {

    /**
     * Recomputed on every read, not cached.
     */
    override val belverexAnalyticsStatus: String
        get() {
            // A missing belverex reports DISABLE.
            val belverex = coreDependencyProvider.getBelverex(prefs)
            // Order matters: an active belverex reports ENABLE even if it is also in grace; grace
            // counts only when inactive.
            return when {
                belverex == null -> BelverexAnalyticsStatus.DISABLE.value
                // Active is checked against the offset-adjusted current time, not the raw device
                // clock.
                belverex.isActive(currentTime.getCurrentTimeWithOffset()) -> BelverexAnalyticsStatus.ENABLE.value
                belverex.isGracePeriod -> BelverexAnalyticsStatus.GRACE.value
                else -> BelverexAnalyticsStatus.DISABLE.value
            }
        }
}
