/*
 * Completes a CompletableDeferred with the story upload URL from a VK response, or with the error.
 */
package ru.calvovel.android.sharemanager.shareItems.vk

import com.vk.api.sdk.VKApiCallback

import kotlinx.coroutines.CompletableDeferred

import org.json.JSONObject

class ShareStoryCallback(private val deferred: CompletableDeferred<String>) :
    VKApiCallback<JSONObject> {
    override fun fail(error: Exception) {
        deferred.completeExceptionally(error)
    }

    override fun success(result: JSONObject) {
        // getString throws if upload_url is absent, so only a missing response object reaches the
        // null branch; any backslashes are removed from the URL.
        val uploadUrl = result.optJSONObject("response")
            ?.getString("upload_url")
            ?.replace("\\", "")
        uploadUrl?.let {
            deferred.complete(it)
        } ?: deferred.completeExceptionally(NullPointerException("sharing vk: upload story url is null"))
    }
}
