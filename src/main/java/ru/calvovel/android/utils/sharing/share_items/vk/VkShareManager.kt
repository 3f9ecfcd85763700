/*
 * Shares images to VK by chaining VK API requests inside coroutines. Each private *Async method
 * wraps one VK.execute callback in a CompletableDeferred, which completes with the parsed value or
 * with the callback's error, so callers can await each step in order. shareToWall reads the cover
 * bytes on the IO scope, then on the main scope gets a wall upload URL, uploads the bytes, saves
 * the uploaded photo to the wall album and posts it with the text. shareToStory gets a story
 * upload URL and uploads the image there. Each public method reports to its callback with null on
 * success or with the caught throwable.
 */
package ru.calvovel.android.utils.sharing.share_items.vk

import android.content.Context
import android.net.Uri
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiCallback
import com.vk.api.sdk.requests.VKRequest
import java.io.FileNotFoundException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import ru.calvovel.android.LitresApp
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.utils.sharing.ShareImageUriProvider

class VkShareManager {
    
    private val imageUploader = VkImageUploader.getInstance()
    private val imageUriProvider = ShareImageUriProvider.instance
    /**
     * SupervisorJob keeps one failed share from cancelling other coroutines launched later in the
     * same scope.
     */
    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    
    private fun getUploadUrlAsync(): Deferred<String> {
        val uploadUrlDeferred = CompletableDeferred<String>()

        val addParams = VKRequest<JSONObject>("photos.getWallUploadServer")
        
        VK.execute(addParams, object : VKApiCallback<JSONObject> {
            override fun fail(error: Exception) {
                uploadUrlDeferred.completeExceptionally(error)
            }
            
            override fun success(result: JSONObject) {
                // Only a missing "response" object yields null here; if "upload_url" is absent,
                // optString returns an empty string, which is passed on as the URL.
                val url = result.optJSONObject("response")?.optString("upload_url")
                if (url != null) {
                    uploadUrlDeferred.complete(url)
                } else {
                    uploadUrlDeferred.completeExceptionally(NullPointerException("sharing vk: url is null"))
                }
            }
        })
        return uploadUrlDeferred
    }
    
    private fun postVkAsync(ownerId: String, photoId: String, text: String): Deferred<Boolean> {
        val postDeferred = CompletableDeferred<Boolean>()
        val addParams = VKRequest<JSONObject>("wall.post")

        addParams.addParam("owner_id", ownerId)
        addParams.addParam("message", text)
        // The attachment joins owner and photo ids, so owner "123" and photo "456" give
        // "photo123_456".
        addParams.addParam("attachments", "photo" + ownerId + "_" + photoId)
        VK.execute(addParams, object : VKApiCallback<JSONObject> {
            override fun fail(error: Exception) {
                postDeferred.completeExceptionally(error)
            }
            
            override fun success(result: JSONObject) {
                // The result is true only when the response carries "post_id"; the caller turns
                // false into an error.
                val res = result.getJSONObject("response").has("post_id")
                postDeferred.complete(res)
            }
        })
        return postDeferred
    }
    
    private fun savePhotoToWallAsync(userId: String,
                                     server: String,
                                     photo: String,
                                     hash: String): Deferred<JSONObject> {
        val photoDeferred = CompletableDeferred<JSONObject>()
        val addParams = VKRequest<JSONObject>("photos.saveWallPhoto")

        addParams.addParam("user_id", userId)
        addParams.addParam("server", server)
        addParams.addParam("photo", photo)
        addParams.addParam("hash", hash)
        
        VK.execute(addParams, object : VKApiCallback<JSONObject> {
            override fun fail(error: Exception) {
                photoDeferred.completeExceptionally(error)
            }
            
            override fun success(result: JSONObject) {
                photoDeferred.complete(result)
            }
        })
        
        return photoDeferred
    }
    
    private fun shareStoryAsync(): Deferred<String> {
        val storyUrlDeferred = CompletableDeferred<String>()
        // The add_to_news flag is passed inside the method string rather than through addParam.
        val addParams = VKRequest<JSONObject>("stories.getPhotoUploadServer?add_to_news=1")
        
        VK.execute(addParams, object : VKApiCallback<JSONObject> {
            override fun fail(error: Exception) {
                storyUrlDeferred.completeExceptionally(error)
            }
            
            override fun success(result: JSONObject) {
                val upload_url =
                        result.optJSONObject("response")?.getString("upload_url")?.replace("\\", "")
                if (upload_url != null) {
                    storyUrlDeferred.complete(upload_url)
                } else {
                    storyUrlDeferred.completeExceptionally(NullPointerException("sharing vk: upload story url is null"))
                }
            }
        })
        return storyUrlDeferred
    }

    /**
     * Reports the result to [callback]: null on success, otherwise the error.
     */
    fun shareToStory(context: Context,
                     imageUri: Uri,
                     callback: ((Throwable?) -> Unit)) {
        mainScope.launch {
            try {
                val urlForDownload = shareStoryAsync().await()
                // When the resolver returns no stream, the upload is skipped and the callback
                // still receives null.
                val imageData = context.contentResolver.openInputStream(imageUri)?.use { it.readBytes() }
                if (imageData != null) {
                    imageUploader.uploadAsync(urlForDownload, imageData).await()
                }
                callback.invoke(null)
            } catch (t: Throwable) {
                // This callback, like the success one, runs on the main dispatcher.
                callback.invoke(t)
            }
        }
    }

    /**
     * Reports the result to [callback]: null on success, otherwise the error.
     */
    fun shareToWall(context: Context, coverUrl: String, text: String, callback: ((Throwable?) -> Unit)){
        ioScope.launch {
            try {
                // A null URI falls back to Uri.EMPTY, so the read below reports the failure as an
                // exception.
                val uri = imageUriProvider.getBookImageUri(context, 4, coverUrl) ?: Uri.EMPTY
                val imageData = LitresApp.getInstance().contentResolver.openInputStream(uri)?.use { it.readBytes() }
                    ?: throw FileNotFoundException("sharing vk: can't file from uri ${uri.path}")

                // The VK requests run on the main scope. Exceptions thrown in this child coroutine
                // are not caught by the enclosing try, so it has its own try/catch.
                mainScope.launch {
                    try {
                        //get upload url
                        val urlForDownload = getUploadUrlAsync().await()

                        //get server details
                        val serverDetails = imageUploader.uploadAsync(urlForDownload, imageData).await()
                        // optString gives an empty string for a missing key, so takeIf turns each
                        // missing upload field into an exception that ends the share.
                        val server = serverDetails.optString("server").takeIf { it.isNotEmpty() }
                                ?: throw NullPointerException("sharing vk: server value is null")
                        val photo = serverDetails.optString("photo").takeIf { it.isNotEmpty() }
                                ?: throw NullPointerException("sharing vk: photo value is null")
                        val hash = serverDetails.optString("hash").takeIf { it.isNotEmpty() }
                                ?: throw NullPointerException("sharing vk: hash value is null")
                        
                        // The VK user id comes from preferences and falls back to "0"; the same id
                        // is used for saving the photo and as the wall owner.
                        val userId = LTPreferences.getInstance().getString("com.vk.user.id", "0") ?: "0"
                        
                        //save photo to vk wall
                        val savedPhotoDetails = savePhotoToWallAsync(userId, server, photo, hash).await()

                        // The saved photo's id is read from the first element of the "response"
                        // array.
                        val finalId = savedPhotoDetails.optJSONArray("response")
                                ?.optJSONObject(0)?.optString("id")?.takeIf { it.isNotEmpty() }
                                ?: throw NullPointerException("sharing vk: server photo_id is null")
                        // A reply without post_id fails the share like an exception does.
                        postVkAsync(userId, finalId, text).await().takeIf { it }
                                ?: throw NullPointerException("sharing vk: post_id is null")

                        // Reached only after every step above has completed without throwing.
                        callback.invoke(null)
                    } catch(t: Throwable) {
                        callback.invoke(t)
                    }
                }

            } catch (t: Throwable) {
                // This catch covers only resolving and reading the image, and it invokes the
                // callback on an IO thread.
                callback.invoke(t)
            }
        }
    }
    
    companion object {
        /**
         * A single instance is created eagerly with the class, and it shares its uploader and
         * scopes across all callers.
         */
        private val sharedInstance = VkShareManager()
        
        @JvmStatic
        fun getInstance() = sharedInstance
    }
}
