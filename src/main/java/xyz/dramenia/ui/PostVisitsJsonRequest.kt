/*
 * Sends a visits payload as a JSON POST and maps the reply to PostVisitsResponse for the Volley
 * listeners. The URL is built once, at construction. The body is the gson form of the payload,
 * encoded as UTF-8.
 */
package xyz.dramenia.ui

import com.android.volley.Response
import feedback.shared.sdk.api.network.entities.PostCampaignAnswersRequest
import feedback.shared.sdk.api.network.entities.PostVisitsRequest
import feedback.shared.sdk.api.network.entities.PostVisitsResponse
import java.nio.ByteBuffer
import java.util.HashMap
import java.util.UUID

@Deprecated("")
internal class PostVisitsJsonRequest<T>(
    urlBuilder: UrlBuilder2,
    payload: PostVisitsRequest?,
    listener: Response.Listener<T>?,
    errorListener: Response.ErrorListener,
) : ApiBaseRequest<T?>(urlBuilder.buildUrl(), PostVisitsResponse::class.java, listener, errorListener) {
    val payload: Any? = payload

    override fun getBody(): ByteArray = (payload?.let { gson.toJson(it) } ?: "").toByteArray(Charsets.UTF_8)

    override fun getHeaders(): Map<String, String> {
        val mHeaders = super.getHeaders()
        // Only campaign answers get an Idempotency-Key, so the same answer always yields the same
        // key.
        if (payload is PostCampaignAnswersRequest) {
            // Idempotency key is a name-based UUID of creation time, campaign id and uid
            val request = payload
            val utcTime = request.createdAtClient.time
            val byteArray = ByteBuffer
                .allocate(8)
                .putLong(utcTime)
                .array()
            val campaignId = request.campaignId
            val byteArray2 = ByteBuffer
                .allocate(4)
                .putInt(campaignId)
                .array()
            // The name is 8 big-endian bytes of creation time, then 4 of campaign id, then the uid
            // in UTF-8. These are hashed into a name-based version 3 UUID.
            val uuid = UUID.nameUUIDFromBytes(byteArray + byteArray2 + request.uid.encodeToByteArray()).toString()
            (mHeaders as HashMap<String, String>)["Idempotency-Key"] = uuid
        }
        return mHeaders
    }
}
