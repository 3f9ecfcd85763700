/*
 * Uploads JPEG bytes as a multipart form POST and returns the parsed JSON reply as a Deferred. The
 * OkHttp call runs asynchronously. Its callback completes the Deferred with a JSONObject, or
 * completes it exceptionally on a network failure, a missing body or a body that cannot be parsed.
 * Callers await the Deferred, and one shared instance is kept in the companion object.
 */
package ru.calvovel.android.sharemanager.shareItems.vk

import java.io.IOException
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

internal class VkImageUploader {

    private val httpClient: OkHttpClient = OkHttpClient()
    private val requestBuilder: Request.Builder = Request.Builder()

    /**
     * The bytes are sent in a single form part named file, with the filename image.jpeg.
     */
    fun uploadAsync(url: String, bytes: ByteArray): Deferred<JSONObject> {
        val deferred = CompletableDeferred<JSONObject>()
        val request = requestBuilder
            .url(url)
            .addHeader("Content-Type", "multipart/form-data")
            .post(
                MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "file",
                        "image.jpeg",
                        bytes.toRequestBody("image/jpeg".toMediaType())
                    )
                    .build()
            ).build()
        // enqueue returns at once, so the Deferred below is still pending when it is returned.
        httpClient.newCall(request).enqueue(
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // The IOException is passed to whoever awaits the Deferred and is rethrown
                    // there.
                    deferred.completeExceptionally(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // The body text must be JSON. An empty or non-JSON body makes JSONObject throw
                    // inside the callback, and the Deferred is then completed exceptionally.
                    try {
                        // A null body completes the Deferred with a NullPointerException that
                        // carries a sharing message.
                        response.body?.string()?.let { response ->
                            deferred.complete(JSONObject(response))
                        } ?: deferred.completeExceptionally(
                            NullPointerException("sharing vk: failed to upload image")
                        )
                    } catch (e: Exception) {
                        // Any exception raised while reading or parsing the body ends up here, so
                        // the Deferred never stays pending.
                        deferred.completeExceptionally(e)
                    }
                }

            }
        )
        return deferred
    }

    companion object {
        /**
         * One instance is shared, so its callers reuse the same OkHttp client.
         */
        val instance = VkImageUploader()
    }
}
