/*
 * Reports the currently shown activity's UI mode and whether such an activity exists, via
 * ActivityShownObserver.
 */
package ru.calvovel.android.di.provider

import android.content.res.Configuration
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.darkmode.di.ActivityUiModeDependencyProvider

internal class ActivityUiModeDependencyProviderImpl(
    private val activityShownObserver: ActivityShownObserver
) : ActivityUiModeDependencyProvider {
    /**
     * Returns the raw uiMode bits, or UI_MODE_NIGHT_UNDEFINED when there is no activity, resources
     * or configuration.
     */
    override val activityUiMode: Int get() =
        activityShownObserver.getCurrentShownActivity()?.resources?.configuration?.uiMode
            ?: Configuration.UI_MODE_NIGHT_UNDEFINED

    override val hasActivity: Boolean get() = activityShownObserver.getCurrentShownActivity() != null
}
