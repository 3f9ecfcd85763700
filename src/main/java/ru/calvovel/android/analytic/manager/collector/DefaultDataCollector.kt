/*
 * Declares five update calls, implemented by DefaultDataCollectorImpl and resolved through its
 * Koin binding.
 */
package ru.calvovel.android.analytic.manager.collector

/**
 * @suppress
 */
interface DefaultDataCollector {

    fun updateDeviceId(token: String)

    fun updateAbonenment()

    fun updateSubscription()

    fun updateVarioQubeParams()
    fun updateABTestHubValue(abTestJsonString: String)

}
