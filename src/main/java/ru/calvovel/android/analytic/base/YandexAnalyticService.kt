/*
 * Declares hooks for revenue reporting, AppMetrica data fetching, activity start and stop, and a
 * nullable device id hash.
 */
package ru.calvovel.android.analytic.base

import android.app.Activity

interface YandexAnalyticService {
    fun reportRevenue(data: String?, signature: String?, productId: String, quantity: Int, currencyCode: String)
    fun fetchAppMetricaData()
    fun onActivityStart(activity: Activity)
    fun onActivityStop(activity: Activity)
    fun getDeviceIdHash(): String?
}
