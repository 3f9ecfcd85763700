package ru.calvovel.android.performance.interaction.api

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences

/**
 * Service that starts traces of the app.
 *
 * @property appConfigProvider app config provider to track app start on all app versions
 * @property performanceModule Interface of the facade of the performance module. Measures the duration of some process.
 * @property isFirstStart shows whether app was started for the first time
 * @property startedTraces holds current traces that are up
 *
 */
class StartAppPerformanceTrace(
    private val performanceModule: PerformanceModuleApi,
    private val appConfigProvider: AppConfigurationProvider,
    preferences: BaseLTPreferences
) {

    /**
     * Read once at construction and defaults to true when the preference is absent, so every trace
     * of this instance gets the same prefix.
     */
    private val isFirstStart: Boolean =
        preferences.getBoolean("LitresApp.FIRST_START_UPDATED", true)

    /**
     * Holds unprefixed keys and is never cleared, even by stopTrace, so each key starts at most
     * once per instance.
     */
    private val startedTraces = mutableSetOf<String>()

    /**
     * Starts a given trace once if it is not already started in this session.
     *
     * @param key A key which is used to start the trace.
     * **/
    private fun startTraceOnce(key: String) {
        // Outside the isLitresRus configuration every start and stop is a no-op.
        if (appConfigProvider.appConfiguration.isLitresRus()) {
            if (!startedTraces.contains(key)) {
                // On a first start "splash_duration" is sent as "first_splash_duration". stopTrace
                // builds the name the same way, so start and stop match.
                val keyForTrace = if (isFirstStart) "${FIRST_SUFFIX}$key" else key
                performanceModule.startTrace(keyForTrace)
                startedTraces.add(key)
            }
        }
    }

    /**
     * Stops a given trace.
     *
     * @param key A key which is used to stop the trace.
     * **/
    @Suppress("SameParameterValue")
    private fun stopTrace(key: String) {
        if (appConfigProvider.appConfiguration.isLitresRus()) {
            val keyForTrace = if (isFirstStart) "$FIRST_SUFFIX$key" else key
            performanceModule.stopTrace(keyForTrace)
        }
    }

    fun removeHomepageFullLoadTrace() {
        val keyForTrace = if (isFirstStart) "${FIRST_SUFFIX}homepage_full_load" else "homepage_full_load"
        performanceModule.removeTrace(keyForTrace)
    }

    fun startCreateUserDurationTrack() {
        startTraceOnce("splash_create_user")
    }

    fun startHomepageLoadArtsInSliderDurationTrack() {
        startTraceOnce("homepage_load_art_in_slider")
    }

    fun startHomepageLoadTabsDurationTrack() {
        startTraceOnce("homepage_load_tabs")
    }

    fun startHomepageRenderArtSliderDurationTrack() {
        startTraceOnce("homepage_render_art_slider")
    }

    fun startMainActivityOpenHomepageDurationTrack() {
        // The full-load trace starts with the activity trace but stops only once the art slider is
        // rendered.
        startTraceOnce("homepage_full_load")
        startTraceOnce("main_activity_open_homepage")
    }

    fun startOpenBookDurationTrack() {
        startTraceOnce("splash_open_book")
    }

    fun startRemoteConfigDurationTrack() {
        startTraceOnce("splash_remote_config_duration")
    }

    fun startSplashDurationTrack() = startTraceOnce("splash_duration")

    fun startSplashPrepareDataDurationTrack() {
        startTraceOnce("splash_prepare_data")
    }

    fun stopCreateUserDurationTrack() {
        stopTrace("splash_create_user")
    }

    fun stopHomepageLoadArtsInSliderDurationTrack() {
        stopTrace("homepage_load_art_in_slider")
    }

    fun stopHomepageLoadTabsDurationTrack() {
        stopTrace("homepage_load_tabs")
    }

    fun stopHomepageRenderArtSliderDurationTrack() {
        stopTrace("homepage_render_art_slider")
        // Ends the span opened in startMainActivityOpenHomepageDurationTrack.
        stopTrace("homepage_full_load")
    }

    fun stopMainActivityOpenHomepageDurationTrack() {
        stopTrace("main_activity_open_homepage")
    }

    fun stopOpenBookDurationTrack() {
        stopTrace("splash_open_book")
    }

    fun stopRemoteConfigDurationTrack() {
        stopTrace("splash_remote_config_duration")
    }

    fun stopSplashDurationTrack() = stopTrace("splash_duration")

    fun stopSplashPrepareDataDurationTrack() {
        stopTrace("splash_prepare_data")
    }

    companion object {
        const val FIRST_SUFFIX = "first_"
    }
}
