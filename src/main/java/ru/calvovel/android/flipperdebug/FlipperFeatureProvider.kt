/*
 * Contract that may supply an OkHttp interceptor, possibly none, and sets up Flipper with shared
 * preference names.
 */
package ru.calvovel.android.flipperdebug

import android.content.Context

import okhttp3.Interceptor

interface FlipperFeatureProvider {

    fun getNetworkInterceptor(): Interceptor?

    fun initFlipper(context: Context, sharedPrefNames: List<String>)
}
