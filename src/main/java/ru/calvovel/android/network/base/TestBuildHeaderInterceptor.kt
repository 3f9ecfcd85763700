/*
 * Gives Interceptor a named type so an implementation can be supplied behind it.
 */
package ru.calvovel.android.network.base

import okhttp3.Interceptor
import okhttp3.Response

interface TestBuildHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response
}
