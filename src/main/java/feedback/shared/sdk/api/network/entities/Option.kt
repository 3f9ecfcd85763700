/*
 * Parses answer options from single JSON objects and from JSON arrays.
 */
package feedback.shared.sdk.api.network.entities

import org.json.JSONArray
import org.json.JSONObject

data class Option(
    val id: String,
    val value: String,
    val other: Boolean = false,
    val exceptional: Boolean?,
    val isLocked: Boolean?
) {
    companion object {
        fun parseJson(json: JSONObject): Option {
            // The id and value keys are required, and getString throws if either is missing. The
            // flags use optBoolean, so a missing key reads as false, never null.
            return Option(
                id = json.getString("id"),
                value = json.getString("value"),
                other = json.optBoolean("other"),
                exceptional = json.optBoolean("exceptional"),
                isLocked = json.optBoolean("isLocked"),
            )
        }

        fun parseJsonArray(jsonArray: JSONArray?): List<Option>? {
            return if (jsonArray == null) {
                null
            } else {
                // A null array gives null and an empty array gives an empty list. Any element that
                // is not an object makes getJSONObject throw.
                return Array(jsonArray.length()) { i -> parseJson(jsonArray.getJSONObject(i)) }.toList()
            }
        }
    }
}
