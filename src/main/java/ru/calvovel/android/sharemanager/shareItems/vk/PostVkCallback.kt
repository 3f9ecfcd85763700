/*
 * Adapts the VK wall post callback to a CompletableDeferred<Boolean>, which is true only when the
 * response object carries a post_id.
 */
package ru.calvovel.android.sharemanager.shareItems.vk

import com.vk.api.sdk.VKApiCallback

import kotlinx.coroutines.CompletableDeferred

import org.json.JSONObject

class PostVkCallback(private val deferred: CompletableDeferred<Boolean>) :
    VKApiCallback<JSONObject> {
    override fun fail(error: Exception) {
        deferred.completeExceptionally(error)
    }

    override fun success(result: JSONObject) {
        deferred.complete(result.getJSONObject("response").has("post_id"))
    }
}
