/*
 * Parses two string lists, system and user, from a JSON object into a QueryParams holder.
 */
package feedback.shared.sdk.api.network.entities

import org.json.JSONException
import org.json.JSONObject
import xyz.dramenia.ui.getStringList

class QueryParams(
    val system: List<String>,
    val user: List<String>
) {
    companion object {
        @Throws(JSONException::class)
        fun parseJson(json: JSONObject?): QueryParams? {
            // Returns null for a null object; otherwise both keys are read through getStringList,
            // and any JSONException it throws passes to the caller.
            if(json != null) {
                return QueryParams(
                    json.getStringList("system"),
                    json.getStringList("user")
                )
            }
           return null
        }
    }
}
