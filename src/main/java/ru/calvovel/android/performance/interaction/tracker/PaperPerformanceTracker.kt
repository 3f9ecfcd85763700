/*
 * Wraps PerformanceModuleApi with a start/stop method pair for each paper-book screen trace, each
 * pair bound to a single PaperPerformanceTracingKeys constant. Callers call start before the
 * matching stop for the same screen. The tracker keeps no state of its own, so pairing and timing
 * happen behind the API. Only the pickup-points prepare trace also has a remove method.
 */
package ru.calvovel.android.performance.interaction.tracker

import ru.calvovel.android.performance.domain.models.PaperPerformanceTracingKeys
import ru.calvovel.android.performance.interaction.api.PerformanceModuleApi

class PaperPerformanceTracker(private val performanceModuleApi: PerformanceModuleApi) {
    /**
     * Starts the PICKUP_POINTS_PREPARE trace rather than a separately named load key.
     * stopPickupPointsLoadTrack and removePickupPointsLoadTrace use the same key.
     */
    fun startPickupPointsLoadTrack() {
        performanceModuleApi.startTrace(PaperPerformanceTracingKeys.PICKUP_POINTS_PREPARE)
    }

    fun stopPickupPointsLoadTrack() {
        performanceModuleApi.stopTrace(PaperPerformanceTracingKeys.PICKUP_POINTS_PREPARE)
    }

    /**
     * Discards the prepare trace through removeTrace, for a flow that should end it without a
     * stop. No other trace here offers removal.
     */
    fun removePickupPointsLoadTrace() {
        performanceModuleApi.removeTrace(PaperPerformanceTracingKeys.PICKUP_POINTS_PREPARE)
    }

    /**
     * The drawn and cities-load traces use keys distinct from the prepare trace, so their start
     * and stop calls do not touch it.
     */
    fun startPickupPointsDrawnTrack() {
        performanceModuleApi.startTrace(PaperPerformanceTracingKeys.PICKUP_POINTS_DRAWN)
    }

    fun stopPickupPointsDrawnTrack() {
        performanceModuleApi.stopTrace(PaperPerformanceTracingKeys.PICKUP_POINTS_DRAWN)
    }

    fun startPickupPointsCitiesLoadTrack() {
        performanceModuleApi.startTrace(PaperPerformanceTracingKeys.PICKUP_POINTS_CITIES_LOAD)
    }

    fun stopPickupPointsCitiesLoadTrack() {
        performanceModuleApi.stopTrace(PaperPerformanceTracingKeys.PICKUP_POINTS_CITIES_LOAD)
    }

    fun startOrderDetailsLoadTrack() {
        performanceModuleApi.startTrace(PaperPerformanceTracingKeys.ORDER_DETAILS_LOAD)
    }

    fun stopOrderDetailsLoadTrack() {
        performanceModuleApi.stopTrace(PaperPerformanceTracingKeys.ORDER_DETAILS_LOAD)
    }

    fun startOrderDoneLoadTrack() {
        performanceModuleApi.startTrace(PaperPerformanceTracingKeys.ORDER_DONE_LOAD)
    }

    fun stopOrderDoneLoadTrack() {
        performanceModuleApi.stopTrace(PaperPerformanceTracingKeys.ORDER_DONE_LOAD)
    }

    fun startOrderHistoryLoadTrack() {
        performanceModuleApi.startTrace(PaperPerformanceTracingKeys.ORDER_HISTORY_LOAD)
    }

    fun stopOrderHistoryLoadTrack() {
        performanceModuleApi.stopTrace(PaperPerformanceTracingKeys.ORDER_HISTORY_LOAD)
    }

    fun startBookDetailsLoadTrack() {
        performanceModuleApi.startTrace(PaperPerformanceTracingKeys.BOOK_DETAILS_LOAD)
    }

    fun stopBookDetailsLoadTrack() {
        performanceModuleApi.stopTrace(PaperPerformanceTracingKeys.BOOK_DETAILS_LOAD)
    }
}
