/*
 * Singleton that forwards both calls to one fixed FlipperFeatureProviderImpl, so the interceptor
 * is null and setup does nothing.
 */
package ru.calvovel.android.flipperdebug

import android.content.Context

object FlipperHelper {
    private val featureProvider = FlipperFeatureProviderImpl()

    fun getNetworkInterceptor() = featureProvider.getNetworkInterceptor()

    fun initFlipper(context: Context, sharedPrefNames: List<String>) =
        featureProvider.initFlipper(context, sharedPrefNames)

}
