// Stand-in: the old VK Android SDK 1.x request API (com.vk.sdk.api), which no registry serves.
// No VK session exists, so executing a request reports an error to the listener at once.
package com.vk.sdk.api

class VKRequest(val methodName: String, val methodParameters: VKParameters?) {
    fun executeWithListener(listener: VKRequestListener?) {
        listener?.onError(VKError(VKError.VK_API_REQUEST_HTTP_FAILED, "VK is not available"))
    }

    open class VKRequestListener {
        open fun onComplete(response: VKResponse) {}

        open fun onError(error: VKError) {}
    }
}

/** The answer of a request: [parsedModel] holds the parsed result. */
class VKResponse {
    @JvmField var parsedModel: Any? = null
    @JvmField var responseString: String? = null
}

/** Why a request failed. */
class VKError(@JvmField val errorCode: Int, @JvmField val errorMessage: String?) {
    companion object {
        const val VK_API_REQUEST_HTTP_FAILED = -105
    }
}
