/*
 * Sends a set of attribute name/value pairs as a JSON request body and turns the JSON reply into a
 * CheckAttributesResponse. getBody builds the outgoing payload and parseResponse reads the reply;
 * both are overrides of ApiRequest, which receives the continuation that gets the parsed result.
 */
package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.CheckAttributesResponse
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

internal class CheckAttributesRequest(
    private val attributes: ArrayList<Pair<String, String>>,
    url: String,
    cancelableContinuation: CancellableContinuation<CheckAttributesResponse>,
) : ApiRequest<CheckAttributesResponse>(1, url, cancelableContinuation) {
    /**
     * Missing keys read as false, so an empty object "{}" yields (false, empty map). For example
     * {"checkAttributes":true,"attributes":{"age":false}} gives (true, {age=false}).
     */
    override fun parseResponse(body: String): CheckAttributesResponse {
        val json = JSONObject(body)
        val isCampaignAllowed =
            json.optBoolean("checkAttributes", false)

        val checkAttributesMapObj =
            json.optJSONObject("attributes")

        val result = mutableMapOf<String, Boolean>()

        if (checkAttributesMapObj != null) {
            val keys = checkAttributesMapObj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // optBoolean also accepts the strings "true"/"false"; any other value becomes
                // false rather than throwing.
                val value = checkAttributesMapObj.optBoolean(key, false)
                result[key] = value
            }
        }

        return CheckAttributesResponse(
            isCampaignAllowed,
            result,
        )
    }

    override fun getBody(): ByteArray {
        val jsonAttributesObject = JSONObject()

        // JSONObject.put replaces existing keys, so with duplicate names the last pair wins:
        // ("a","1"),("a","2") sends {"a":"2"}.
        attributes.forEach { attribute ->
            jsonAttributesObject.put(
                attribute.first,
                attribute.second,
            )
        }

        val body = JSONObject()

        body.put("attributes", jsonAttributesObject)

        return body.toString().toByteArray()
    }
}
