/*
 * Adapts the VK callback for saving a wall photo to a CompletableDeferred, which gets either the
 * whole JSON result unchanged or the error.
 */
package ru.calvovel.android.sharemanager.shareItems.vk

import com.vk.api.sdk.VKApiCallback

import kotlinx.coroutines.CompletableDeferred

import org.json.JSONObject

class SavePhotoToWallCallback(private val deferred: CompletableDeferred<JSONObject>) :
    VKApiCallback<JSONObject> {
    override fun fail(error: Exception) {
        deferred.completeExceptionally(error)
    }

    override fun success(result: JSONObject) {
        deferred.complete(result)
    }
}
