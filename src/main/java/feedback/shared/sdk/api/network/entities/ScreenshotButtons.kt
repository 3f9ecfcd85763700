/*
 * Reads the optional create and upload text values from a JSON object into ScreenshotButtons.
 */
package feedback.shared.sdk.api.network.entities

import org.json.JSONException
import org.json.JSONObject
import xyz.dramenia.ui.optStringOrNull

data class ScreenshotButtons(
    val create: String?,
    val upload: String?
) {
    companion object {
        @Throws(JSONException::class)
        fun parseJson(json: JSONObject?): ScreenshotButtons? {
            // A null object gives null; within a present object each field is read with
            // optStringOrNull, so either field may end up null.
            if(json != null) {
                return ScreenshotButtons(
                    json.optStringOrNull("create"),
                    json.optStringOrNull("upload")
                )
            }
            return null
        }
    }
}
