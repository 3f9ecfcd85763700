package ru.calvovel.android.performance.interaction.tracker

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.performance.interaction.api.PerformanceModuleApi

/**
 * Traces run only in the isLitresRus configuration. On the app's first start every trace name
 * gets the "first_" prefix, so first starts are measured apart from the later ones.
 */
class OncePerSessionPerformanceTrackerImpl(
    private val performanceModule: PerformanceModuleApi,
    private val appConfigProvider: AppConfigurationProvider,
    preferences: BaseLTPreferences,
) : OncePerSessionPerformanceTracker {

    private val isFirstStart: Boolean = preferences.getBoolean("LitresApp.FIRST_START_UPDATED", true)

    // Unprefixed keys of the traces started in this session; never cleared.
    private val startedTraces = mutableSetOf<String>()

    private fun traceName(key: String) = if (isFirstStart) "$FIRST_PREFIX$key" else key

    private val enabled: Boolean
        get() = appConfigProvider.appConfiguration.isLitresRus()

    override fun startTrackOnce(key: String, parentKey: String?) {
        if (!enabled || !startedTraces.add(key)) return
        performanceModule.startTrace(traceName(key), parentKey?.let(::traceName))
    }

    override fun stopTrackOnce(key: String) {
        if (enabled) performanceModule.stopTrace(traceName(key))
    }

    override fun removeTrace(key: String) {
        performanceModule.removeTrace(traceName(key))
    }

    private companion object {
        const val FIRST_PREFIX = "first_"
    }
}
