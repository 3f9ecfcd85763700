/*
 * Holds a pair of negative and positive messages read from a JSON object.
 */
package feedback.shared.sdk.api.network.entities

import org.json.JSONObject

data class Messages(val negative: String, val positive: String) {
    companion object {
        /**
         * A null object gives null, but an object missing either key makes getString throw.
         */
        fun parseJson(json: JSONObject?): Messages? {
            if (json != null) {
                val negative: String = json.getString("negative")
                val positive: String = json.getString("positive")
                return Messages(negative, positive)
            }
            return null
        }
    }
}
