/*
 * Builds a privacy setting from a JSON object, holding a declaration text, an enabled flag, a
 * warning message, a list of privacy pages and a display type mapped through PrivacyType.from.
 */
package feedback.shared.sdk.api.network.entities

import org.json.JSONException
import org.json.JSONObject
import xyz.dramenia.ui.getStringList

data class Privacy(
    val declaration: String,
    val enabled: Boolean,
    val warningMessage: String,
    val privacyPages: List<String>,
    val type: PrivacyType
) {
    companion object {
        @Throws(JSONException::class)
        fun parseJson(json: JSONObject?): Privacy? {
            // A null object yields null rather than throwing; a non-null one must hold every key,
            // since getString and getBoolean throw JSONException when one is missing.
            if (json != null) {
                val declaration = json.getString("declaration")
                val enabled = json.getBoolean("enabled")
                val warningMessage = json.getString("warningMessage")
                val privacyPages = json.getStringList("privacyPages")
                // An unrecognised type string throws NullPointerException from PrivacyType.from,
                // not JSONException.
                val type = PrivacyType.from(json.getString("type"))
                return Privacy(declaration, enabled, warningMessage, privacyPages, type)
            }
            return null
        }
    }
}
