/*
 * Uploads image bytes to a given URL as a multipart form and returns the parsed JSON response as a
 * Deferred. A single shared instance, reached through getInstance(), holds one OkHttpClient and
 * one Request.Builder that every upload uses. The call is queued on OkHttp's own threads, and its
 * callback completes the returned CompletableDeferred, so callers can await the result without
 * blocking.
 */
package ru.calvovel.android.utils.sharing.share_items.vk

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class VkImageUploader {
    companion object {
        private val sharedInstance = VkImageUploader()
        fun getInstance() = sharedInstance
    }

    private val httpClient = OkHttpClient()
    private val requestBuilder = Request.Builder()

    /**
     * The bytes are sent as one form part named file, with filename image.jpeg and media type
     * image/jpeg, whatever format they really are.
     */
    fun uploadAsync(url: String, bytes: ByteArray): Deferred<JSONObject> {
        val deferredResult = CompletableDeferred<JSONObject>()

        httpClient.newCall(requestBuilder.url(url)
                .addHeader("Content-Type", "multipart/form-data")
                .post(
                        MultipartBody.Builder().setType(MultipartBody.FORM)
                                .addFormDataPart("file", "image.jpeg",
                                        bytes.toRequestBody(
                                                "image/jpeg".toMediaType()))
                                .build()
                )
                .build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deferredResult.completeExceptionally(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // A null body completes with NullPointerException; a body that is not JSON
                // completes the Deferred with the parse error.
                response.body?.string()?.let {
                    // Because let is inline, the return in this catch leaves onResponse itself, so
                    // the Deferred is not completed a second time.
                    try { JSONObject(it) } catch (e: Exception) {
                        deferredResult.completeExceptionally(e); return
                    }
                }?.let { deferredResult.complete(it) }
                        ?: deferredResult.completeExceptionally(
                                NullPointerException("sharing vk: failed to upload image"))
            }
        })

        return deferredResult
    }
}
