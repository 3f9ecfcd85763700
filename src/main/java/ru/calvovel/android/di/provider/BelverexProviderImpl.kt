package ru.calvovel.android.di.provider

import ru.calvovel.android.belverex.data.CurrentTimeService
import ru.calvovel.android.subscription.belverex.domain.BelverexProvider
import ru.calvovel.android.analytics.models.BelverexAnalyticsStatus
import ru.calvovel.android.core.di.CoreDependencyProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences

class BelverexProviderImpl(
    private val coreDependencyProvider: CoreDependencyProvider,
    private val prefs: BaseLTPreferences,
    private val currentTime: CurrentTimeService
) : BelverexProvider {

    /**
     * The first matching branch wins, so an active belverex reports ENABLE even if its grace flag
     * is set.
     */
    override val belverexAnalyticsStatus: String get() {
        val belverex = coreDependencyProvider.getBelverex(prefs)
        return when {
            // No belverex at all is reported the same as an expired one with no grace period.
            belverex == null -> BelverexAnalyticsStatus.DISABLE.value
            belverex.isActive(currentTime.millis) -> BelverexAnalyticsStatus.ENABLE.value
            belverex.isGracePeriod -> BelverexAnalyticsStatus.GRACE.value
            else -> BelverexAnalyticsStatus.DISABLE.value
        }
    }
}
