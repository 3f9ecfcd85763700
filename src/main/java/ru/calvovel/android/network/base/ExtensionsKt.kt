/*
 * Small OkHttp helpers: a callback edits a builder copied from the current request, and the
 * rebuilt request is either returned or sent down the chain, plus a one-call client builder.
 */
package ru.calvovel.android.network.base

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

inline fun Interceptor.Chain.mapRequest(block: (request: Request, builder: Request.Builder) -> Unit): Request {
    val request = this.request()
    val builder = request.newBuilder()
    // The block gets the untouched original for reading, and the builder for changes.
    block(request, builder)
    return builder.build()
}

inline fun okHttpClient(block: OkHttpClient.Builder.() -> Unit): OkHttpClient {
    return OkHttpClient.Builder().apply(block).build()
}

inline fun Interceptor.Chain.proceedRequest(block: (request: Request, builder: Request.Builder) -> Unit): Response {
    val request = this.request()
    val builder = request.newBuilder()
    block(request, builder)
    return proceed(builder.build())
}
