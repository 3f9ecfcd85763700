/*
 * Declares the analytics contract on top of the AppMetrica lifecycle contract it extends: tracking
 * events by id with parameters, and adding, setting or removing default parameters for the
 * AnalyticType values given.
 */
package ru.calvovel.android.analytic.manager

import ru.calvovel.android.analytic.base.YandexAnalyticService
import ru.calvovel.android.analytic.base.models.AnalyticType
import ru.calvovel.android.core.analytics.AppMetricaLifeCycleProvider

/**
 * @suppress
 */
interface AnalyticManager: AppMetricaLifeCycleProvider {

    /**
     * Nullable, so callers must handle the case where no service is present.
     */
    val yandexMetrica: YandexAnalyticService?

    fun fetchAppMetricaData()

    fun trackEvent(eventId: String, params: Map<String, Any>)

    fun addDefaultParams(
        params: Map<String, Any?>,
        vararg types: AnalyticType,
    )

    fun setDefaultParams(
        params: Map<String, Any?>,
        vararg types: AnalyticType,
    )

    fun removeDefaultParams(
        params: List<String>,
        vararg types: AnalyticType,
    )

}
