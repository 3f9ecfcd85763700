/*
 * Declares an analytics backend that holds mutable default parameters and names the required ones.
 * It reports whether it is ready, and sends events through a suspending call.
 */
package ru.calvovel.android.analytic.base

import ru.calvovel.android.analytic.base.models.AnalyticType

interface AnalyticService : YandexAnalyticService {


    val defaultParams: Map<String, Any?>

    val requiredDefaultParams: List<String>

    fun addDefaultParams(params: Map<String, Any>)

    fun setDefaultParams(params: Map<String, Any>)

    fun removeDefaultParams(params: List<String>)

    val type: AnalyticType

    suspend fun trackEvent(eventId: String, params: Map<String, Any?>, eventDate: Long)

    val isReadyToSend: Boolean

}
