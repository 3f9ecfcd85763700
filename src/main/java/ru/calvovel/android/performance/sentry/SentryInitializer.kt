/*
 * Sets the contract for Sentry setup and its OkHttp hooks. The event listener may be null.
 */
package ru.calvovel.android.performance.sentry

import android.content.Context
import okhttp3.EventListener
import okhttp3.Interceptor

interface SentryInitializer {

    fun init(context: Context)

    fun trackScreenLoaded()

    val eventListener: EventListener?

    val interceptors: List<Interceptor>

}
