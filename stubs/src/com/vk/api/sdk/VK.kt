// Stand-in for the VK API SDK's VK entry point and callback (the SDK is served by no registry; the VK service
// is not rebuilt): every request fails at once with an exception that says VK is not available.
package com.vk.api.sdk

import com.vk.api.sdk.requests.VKRequest

interface VKApiCallback<T> {
    fun success(result: T)

    fun fail(error: Exception)
}

object VK {
    fun <T> execute(request: VKRequest<T>, callback: VKApiCallback<in T>) {
        callback.fail(IllegalStateException("VK API is not available: ${request.method}"))
    }
}
