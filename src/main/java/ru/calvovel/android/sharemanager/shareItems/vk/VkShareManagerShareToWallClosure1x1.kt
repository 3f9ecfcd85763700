/*
 * Runs as a suspend function of a coroutine scope: it uploads the image bytes, saves the uploaded
 * photo to the wall, then posts it with the text through the manager. Each step awaits the one
 * before, because each needs the earlier result. Any thrown error, including a missing response
 * field, stops the chain and is passed to the callback; success calls the callback with null.
 */
package ru.calvovel.android.sharemanager.shareItems.vk

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.preferences.LTPreferences

internal class VkShareManagerShareToWallClosure1x1(private val manager: VkShareManager,
                           private val byteArray: ByteArray,
                           private val text: String,
                           private val callback: (Throwable?) -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val uploadUrl = manager.getUploadUrlAsync().await()
            val uploadResult = manager.imageUploader.uploadAsync(uploadUrl, byteArray).await()

            // `optString` returns an empty string for a missing key, so an empty value counts as
            // absent and stops the chain.
            val server = uploadResult.optString("server").takeIf { it.isNotEmpty() } ?: throw NullPointerException("sharing vk: server value is null")
            val photo = uploadResult.optString("photo").takeIf { it.isNotEmpty() } ?: throw NullPointerException("sharing vk: photo value is null")
            val hash = uploadResult.optString("hash").takeIf { it.isNotEmpty() } ?: throw NullPointerException("sharing vk: hash value is null")
            val userId = LTPreferences.getInstance().getString("com.vk.user.id", "0") ?: "0"

            val result = manager.savePhotoToWallAsync(userId, server, photo, hash).await()
            val resultJsonArray = result.optJSONArray("response")
            // Takes the id of the first saved photo in the response array.
            val photoId: String = resultJsonArray?.optJSONObject(0)?.optString("id")?.takeIf { it.isNotEmpty() } ?: throw NullPointerException("sharing vk: server photo_id is null")

            manager.postVkAsync(userId, photoId, text).await().takeIf { it } ?: throw NullPointerException("sharing vk: post_id is null")

            callback(null)
        } catch (e: Throwable) {
            callback(e)
        }
    }

}
