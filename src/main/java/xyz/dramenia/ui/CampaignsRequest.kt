/*
 * Fetches campaigns with a GET request and resumes the continuation with the parsed response. The
 * X-State header carries a stored validation key both ways: it is read from preferences when
 * sending, and saved back from any response that includes it.
 */
package xyz.dramenia.ui

import com.android.volley.Request
import feedback.shared.sdk.api.network.entities.GetCampaignsResponse
import kotlinx.coroutines.CancellableContinuation
import java.util.HashMap

internal class CampaignsRequest(
    url: String,
    cancelableContinuation: CancellableContinuation<GetCampaignsResponse?>,
) : ApiRequest<GetCampaignsResponse?>(Request.Method.GET, url, cancelableContinuation) {
    private val prefsHolder by lazy(PrefsStoreFactory)

    override fun parseBody(body: String) = GetCampaignsResponse.parseJson(body)

    override fun getHeaders(): Map<String, String> {
        // The cast only works if the base headers map is a HashMap; if it is not, it throws
        // ClassCastException.
        val mHeaders = super.getHeaders()
        (mHeaders as HashMap<String, String>)["X-State"] =
            prefsHolder.sharedPreference.value.getString("FEEDBACK_CAMPAIGN_VALIDATION_KEY", "") ?: ""
        return mHeaders
    }

    override fun processHeaders(headers: Map<String, String>) {
        // A response without X-State leaves the stored key as it was.
        headers["X-State"]?.let {
            prefsHolder.setCampaignValidationKey(it)
        }
    }
}
