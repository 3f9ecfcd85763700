/*
 * No-op implementation: it returns no interceptor and initialisation does nothing, so callers must
 * accept null.
 */
package ru.calvovel.android.flipperdebug

import android.content.Context

import okhttp3.Interceptor

class FlipperFeatureProviderImpl : FlipperFeatureProvider {

    override fun getNetworkInterceptor(): Interceptor? = null

    override fun initFlipper(context: Context, sharedPrefNames: List<String>) = Unit
}
