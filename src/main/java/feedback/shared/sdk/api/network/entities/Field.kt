/*
 * Turns network JSON into Field records, one object at a time or a whole array. parseJsonArray
 * walks the array in order and hands each element to parseJson. parseJson reads the required id
 * and type with throwing getters and passes the nested options, messages, image and buttons to
 * their own parsers.
 */
package feedback.shared.sdk.api.network.entities

import org.json.JSONArray
import org.json.JSONObject
import xyz.dramenia.ui.optStringOrNull

internal data class Field(
        val id: String,
        val type: FieldType,
        val value: String?,
        val mode: ModeType?,
        val placeholder: String?,
        val required: Boolean?,
        val warning: String?,
        val options: List<Option>?,
        val ratingCount: Int,
        val messages: Messages?,
        val image: Image?,
        val buttons: ScreenshotButtons?
) {

    companion object {
        /**
         * required stays null when the key is missing or JSON null, so unset can be told apart
         * from false; a missing ratingCount becomes 0 through optInt.
         */
        fun parseJson(json: JSONObject): Field =
                Field(
                        id = json.getString("id"),
                        type = FieldType.from(json.getString("type")),
                        value = json.optStringOrNull("value"),
                        mode = ModeType.from(json.optString("mode")),
                        placeholder = json.optStringOrNull("placeholder"),
                        required = if (json.isNull("required")) null else json.getBoolean("required"),
                        warning = json.optStringOrNull("warning"),
                        options = Option.parseJsonArray(json.optJSONArray("options")),
                        ratingCount = json.optInt("ratingCount"),
                        messages = Messages.parseJson(json.optJSONObject("messages")),
                        image = Image.parseJson(json.optJSONObject("image")),
                        buttons = ScreenshotButtons.parseJson(json.optJSONObject("buttons"))
                )

        fun parseJsonArray(jsonArray: JSONArray): List<Field> {
            val fields = ArrayList<Field>()
            // An element that is not an object, or that lacks id or type, throws and aborts the
            // whole list; an empty array gives an empty list.
            for (i in 0 until jsonArray.length()) {
                fields.add(parseJson(jsonArray.getJSONObject(i)))
            }
            return fields
        }
    }
}
