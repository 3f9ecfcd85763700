/*
 * Base analytics backend that stores default parameters in a concurrent map and reports readiness
 * by checking the required ones. It forwards each event with its id translated through a local
 * map. Subclasses supply requiredDefaultParams, type and the actual send in executeServerRequest.
 * The revenue, AppMetrica and activity hooks do nothing here, and the device id hash is null.
 */
package ru.calvovel.android.analytic.base

import android.app.Activity
import androidx.annotation.CallSuper
import java.util.concurrent.ConcurrentHashMap

abstract class AnalyticServiceImpl(
    private val localEventMap: Map<String, String>,
) : AnalyticService {

    /**
     * ConcurrentHashMap rejects null keys and values, which is why default values are typed Any
     * rather than Any?.
     */
    private val defaultParamsStore = ConcurrentHashMap<String, Any>()

    override val defaultParams: ConcurrentHashMap<String, Any>
        get() = defaultParamsStore

    override fun addDefaultParams(params: Map<String, Any>) {
        defaultParams.putAll(params)
    }

    open fun buildParams(params: Map<String, Any>): Map<String, Any> {
        // On a key clash the call's params win, e.g. defaults {sid=a} plus {sid=b} gives sid=b.
        return defaultParams + params
    }

    override val isReadyToSend: Boolean
        get() {
            val requiredParams = requiredDefaultParams
            if (requiredParams.isEmpty()) {
                return true
            }

            requiredParams.forEach { paramName ->
                val defaultParam = defaultParams[paramName]
                // A required param counts as missing when absent or an empty string, e.g. required
                // [user_id] with user_id="" makes this false.
                if (!defaultParams.containsKey(paramName) || (defaultParam is String && defaultParam.isEmpty())) {
                    return false
                }
            }
            return true
        }

    override fun removeDefaultParams(params: List<String>) {
        for (name in params) {
            defaultParams.remove(name)
        }
    }

    override fun setDefaultParams(params: Map<String, Any>) {
        defaultParams.clear()
        defaultParams.putAll(params)
    }

    @CallSuper
    override suspend fun trackEvent(eventId: String, params: Map<String, Any?>, eventDate: Long) {
        executeServerRequest(
            eventId = localEventMap.getOrDefault(eventId, eventId),
            params = params,
            defaultParams = defaultParams,
            eventDate = eventDate
        )
    }

    /**
     * @param eventId Event id mapped through the local event map, or the original id if it has no mapping
     */
    abstract suspend fun executeServerRequest(
        eventId: String,
        params: Map<String, Any?>,
        defaultParams: Map<String, Any>,
        eventDate: Long
    )

    override fun reportRevenue(
        data: String?,
        signature: String?,
        productId: String,
        quantity: Int,
        currencyCode: String
    ) = Unit

    override fun fetchAppMetricaData() = Unit

    override fun onActivityStart(activity: Activity) = Unit

    override fun onActivityStop(activity: Activity) = Unit
    override fun getDeviceIdHash(): String? = null
}
