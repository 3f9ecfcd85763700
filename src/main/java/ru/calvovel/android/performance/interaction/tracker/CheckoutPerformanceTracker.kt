package ru.calvovel.android.performance.interaction.tracker

import ru.calvovel.android.performance.interaction.api.PerformanceModuleApi

/**
 * Times the checkout: its initialization once per session, the load of each kind of product, and
 * the load and render of the completion screen.
 */
class CheckoutPerformanceTracker(
    private val performanceModuleApi: PerformanceModuleApi,
    private val oncePerSessionTracker: OncePerSessionPerformanceTracker,
) {
    fun startInitializeLoadTimeTrack() = oncePerSessionTracker.startTrackOnce(INITIALIZE_LOAD)

    fun stopInitializeLoadTimeTrack() = oncePerSessionTracker.stopTrackOnce(INITIALIZE_LOAD)

    fun startArtLoadTimeTrack() = performanceModuleApi.startTrace(ART_LOAD)

    fun startBulkPodcastsLoadTimeTrack() = performanceModuleApi.startTrace(BULK_PODCASTS_LOAD)

    fun startBulkSeriesLoadTimeTrack() = performanceModuleApi.startTrace(BULK_SERIES_LOAD)

    fun startSubscriptionLoadTimeTrack() = performanceModuleApi.startTrace(SUBSCRIPTION_LOAD)

    fun startBelverexLoadTimeTrack() = performanceModuleApi.startTrace(BELVEREX_LOAD)

    fun startBriviToLoadTimeTrack() = performanceModuleApi.startTrace(BRIVITO_LOAD)

    fun startTopUpLoadTimeTrack() = performanceModuleApi.startTrace(TOP_UP_LOAD)

    fun startPaperLoadTimeTrack() = performanceModuleApi.startTrace(PAPER_LOAD)

    fun startCompletionLoadTimeTrack() = performanceModuleApi.startTrace(COMPLETION_LOAD)

    fun stopCompletionLoadTimeTrack() = performanceModuleApi.stopTrace(COMPLETION_LOAD)

    fun removeCompletionLoadTimeTrack() = performanceModuleApi.removeTrace(COMPLETION_LOAD)

    fun startCompletionRenderTimeTrack() = performanceModuleApi.startTrace(COMPLETION_RENDER)

    fun stopCompletionRenderTimeTrack() = performanceModuleApi.stopTrace(COMPLETION_RENDER)

    fun removeCompletionRenderTimeTrack() = performanceModuleApi.removeTrace(COMPLETION_RENDER)

    private companion object {
        const val INITIALIZE_LOAD = "checkout_initialize_load"
        const val ART_LOAD = "checkout_art_load"
        const val BULK_PODCASTS_LOAD = "checkout_bulk_podcasts_load"
        const val BULK_SERIES_LOAD = "checkout_bulk_series_load"
        const val SUBSCRIPTION_LOAD = "checkout_subscription_load"
        const val BELVEREX_LOAD = "checkout_belverex_load"
        const val BRIVITO_LOAD = "checkout_brivito_load"
        const val TOP_UP_LOAD = "checkout_top_up_load"
        const val PAPER_LOAD = "checkout_paper_load"
        const val COMPLETION_LOAD = "checkout_completion_load"
        const val COMPLETION_RENDER = "checkout_completion_render"
    }
}
