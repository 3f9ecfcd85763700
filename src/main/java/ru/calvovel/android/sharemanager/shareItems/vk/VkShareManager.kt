/*
 * Wraps VK API requests for sharing images into Deferred results and drives two sharing flows.
 * Each Async method builds a VKRequest, hands it to VK.execute with a callback that completes a
 * CompletableDeferred, and returns that deferred at once. shareToStory fetches a story upload URL,
 * reads the image bytes and uploads them. shareToWall reads a cover image on an IO scope, then
 * continues on the main scope. Both flows report failures through the caller's callback, and
 * shareToStory passes null on success.
 */
package ru.calvovel.android.sharemanager.shareItems.vk

import android.content.Context
import android.net.Uri

import com.vk.api.sdk.VK
import com.vk.api.sdk.requests.VKRequest

import java.io.FileNotFoundException

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.json.JSONObject

import ru.calvovel.android.sharemanager.ShareImageUriProvider

class VkShareManager {

    internal val imageUploader = VkImageUploader.instance
    private val imageUriProvider = ShareImageUriProvider.instance

    /**
     * SupervisorJob keeps one failed launch from cancelling the whole scope, so later shares can
     * still start.
     */
    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    internal fun getUploadUrlAsync(): Deferred<String> {
        val deferred = CompletableDeferred<String>()
        VK.execute(
            VKRequest<JSONObject>("photos.getWallUploadServer"),
            GetUploadUrlCallback(deferred)
        )
        return deferred
    }

    internal fun postVkAsync(ownerId: String, photoId: String, message: String): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        val request = VKRequest<JSONObject>("wall.post")
        request.addParam("owner_id", ownerId)
        request.addParam("message", message)
        // The attachment joins owner and photo ids, e.g. owner 123 and photo 456 give
        // photo123_456.
        request.addParam("attachments", "photo${ownerId}_$photoId")
        VK.execute(request, PostVkCallback(deferred))
        return deferred
    }

    /**
     * The server, photo and hash arguments go to photos.saveWallPhoto as given, and the deferred
     * yields the raw JSON response.
     */
    internal fun savePhotoToWallAsync(
        userId: String,
        server: String,
        photo: String,
        hash: String
    ): Deferred<JSONObject> {
        val deferred = CompletableDeferred<JSONObject>()
        val request = VKRequest<JSONObject>("photos.saveWallPhoto")
        request.addParam("user_id", userId)
        request.addParam("server", server)
        request.addParam("photo", photo)
        request.addParam("hash", hash)
        VK.execute(request, SavePhotoToWallCallback(deferred))
        return deferred
    }

    internal fun shareStoryAsync(): Deferred<String> {
        val deferred = CompletableDeferred<String>()
        // add_to_news=1 is written into the method name string itself rather than added with
        // addParam.
        VK.execute(
            VKRequest<JSONObject>("stories.getPhotoUploadServer?add_to_news=1"),
            ShareStoryCallback(deferred)
        )
        return deferred
    }

    fun shareToStory(
        context: Context,
        imageUri: Uri,
        callback: (Throwable?) -> Unit
    ) {
        mainScope.launch {
            try {
                // await suspends on the main dispatcher without blocking, and a failed request is
                // thrown here and caught below.
                val url = shareStoryAsync().await()
                val bytes = context.contentResolver.openInputStream(imageUri)?.use { it.readBytes() }
                // When no stream can be opened, nothing is uploaded and the callback gets the
                // error.
                if (bytes == null) {
                    callback(FileNotFoundException("sharing vk: can't open stream from uri ${imageUri.path}"))
                    return@launch
                }

                imageUploader.uploadAsync(url, bytes).await()

                callback(null)
            } catch (e: Throwable) {
                callback(e)
            }
        }
    }

    fun shareToWall(
        context: Context,
        coverUrl: String,
        text: String,
        litresApp: Context,
        callback: (Throwable?) -> Unit
    ) {
        ioScope.launch {
            try {
                // A null URI falls back to Uri.EMPTY rather than ending here, and the stream read
                // below decides the outcome.
                val uri = imageUriProvider.getImageUri(context, 4, coverUrl)
                    ?: Uri.EMPTY
                // The bytes are read through the second Context's content resolver, and a null
                // stream throws FileNotFoundException into the catch.
                val bytes = litresApp.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                    ?: throw FileNotFoundException("sharing vk: can't file from uri ${uri.path}")
                // The image is read on the IO scope; the wall post itself runs on the main scope
                mainScope.launch(
                    block = VkShareManagerShareToWallClosure1x1(this@VkShareManager, bytes, text, callback)
                )
            } catch (e: Throwable) {
                // This runs on the IO scope, unlike shareToStory, whose callback is invoked on the
                // main dispatcher.
                callback(e)
            }
        }
    }

    companion object {
        @JvmStatic
        val instance: VkShareManager = VkShareManager()
    }
}
