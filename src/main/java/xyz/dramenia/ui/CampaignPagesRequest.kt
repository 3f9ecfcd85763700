/*
 * Sends a campaign pages result as a JSON body and parses the response's "data" object into an
 * Answer. It also adds an Idempotency-Key header derived from the result and the device. The
 * serializer and app context are resolved lazily on first use.
 */
package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.Answer
import feedback.shared.sdk.api.network.entities.CampaignPagesResult
import java.nio.ByteBuffer
import java.util.UUID
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

internal class CampaignPagesRequest(
    private val pagesResult: CampaignPagesResult,
    url: String,
    cancelableContinuation: CancellableContinuation<Answer>
) : ApiRequest<Answer>(
    1,
    url,
    cancelableContinuation
) {
    private val appContext by lazy(AppContextFactory.instance)
    private val serializer by lazy(SerializerFactory.instance)

    override fun parseResponse(body: String): Answer {
        return with(serializer) {
            // getJSONObject throws JSONException if the response has no "data" object.
            val data = JSONObject(body).getJSONObject("data")
            data.toAnswer()
        }
    }

    override fun getBody(): ByteArray {
        with(serializer) {
            val obj = pagesResult.toJsonObject()
            return obj.toString().toByteArray()
        }
    }

    override fun getHeaders(): MutableMap<String, String> = super.getHeaders().apply {
        // The creation time in milliseconds takes 8 bytes and the campaign id takes 4; ByteBuffer
        // writes both big-endian.
        val timestamp =
            ByteBuffer.allocate(8).putLong(pagesResult.createdAtClient.time).array()
        val id = ByteBuffer.allocate(4).putInt(pagesResult.campaignId).array()
        val deviceBytesArray = appContext.getDeviceId().toByteArray()
        // A name-based UUID is deterministic, so the same timestamp, campaign id and device id
        // always produce the same key, and resending one result reuses it.
        val generatedKey = UUID.nameUUIDFromBytes(timestamp + id + deviceBytesArray)
        put("Idempotency-Key", generatedKey.toString())
    }
}
