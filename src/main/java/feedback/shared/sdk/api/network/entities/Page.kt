/*
 * Builds pages from JSON, passing each page's type, fields and buttons to the PageType, Field and
 * Button parsers.
 */
package feedback.shared.sdk.api.network.entities

import org.json.JSONArray
import org.json.JSONObject

data class Page(
    val id: String,
    val type: PageType,
    val fields: List<Field>,
    val buttons: List<Button>
) {
    companion object {
        fun parseJson(json: JSONObject): Page {
            // Every key is required: a missing id, type, fields or buttons entry throws, and so
            // does an unknown type code.
            return Page(
                id = json.getString("id"),
                type = PageType.from(json.getString("type")),
                fields = Field.parseJsonArray(json.getJSONArray("fields")),
                buttons = Button.parseJsonArray(json.getJSONArray("buttons"))
            )
        }

        fun parseJsonArray(jsonArray: JSONArray): List<Page> {
            // Keeps the array's order, so each page sits at the same index it had in the JSON.
            return List(jsonArray.length()) { index -> parseJson(jsonArray.getJSONObject(index)) }
        }
    }
}
