/*
 * Request that parses its JSON body into a GetTogglesResponse.
 */
package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.GetTogglesResponse
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

class GetTogglesRequest(
    url: String,
    cancelableContinuation: CancellableContinuation<Any>,
) : ApiRequest<GetTogglesResponse>(
    1,
    url,
    cancelableContinuation,
) {
    override fun parseResponse(body: String): GetTogglesResponse {
        val json = JSONObject(body)
        // optBoolean gives false when togglesStatus is missing or not boolean, instead of
        // throwing.
        return GetTogglesResponse(
            json.optBoolean("togglesStatus"),
        )
    }
}
