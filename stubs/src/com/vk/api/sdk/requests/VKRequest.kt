// Stand-in for the VK API SDK's VKRequest (the SDK is served by no registry): a method name and its parameters.
package com.vk.api.sdk.requests

open class VKRequest<T>(val method: String) {
    val params = LinkedHashMap<String, String>()

    fun addParam(name: String, value: String) {
        params[name] = value
    }
}
