/*
 * Turns the VK callback for an upload-server request into a CompletableDeferred result, which
 * holds either the upload URL or the failure.
 */
package ru.calvovel.android.sharemanager.shareItems.vk

import com.vk.api.sdk.VKApiCallback

import kotlinx.coroutines.CompletableDeferred

import org.json.JSONObject

class GetUploadUrlCallback(private val deferred: CompletableDeferred<String>) :
    VKApiCallback<JSONObject> {
    override fun fail(error: Exception) {
        deferred.completeExceptionally(error)
    }

    override fun success(result: JSONObject) {
        // A missing response object yields null, which fails the deferred with a
        // NullPointerException instead of completing it.
        val uploadUrl = result.optJSONObject("response")?.optString("upload_url")
        uploadUrl?.let(deferred::complete)
            ?: deferred.completeExceptionally(NullPointerException("sharing vk: url is null"))
    }
}
