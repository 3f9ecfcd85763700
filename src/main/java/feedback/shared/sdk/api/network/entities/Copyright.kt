package feedback.shared.sdk.api.network.entities

import org.json.JSONObject

internal data class Copyright(
        val isShow: Boolean,
        val imageUrl: String?,
        val href: String?
) {

    companion object {
        fun parseJson(json: JSONObject?): Copyright? {
            return json?.run {
                // isShow is required (getBoolean throws when it is absent), and the image URL
                // comes from the image object's "3x" key.
                Copyright(
                        isShow = getBoolean("isShow"),
                        imageUrl = optJSONObject("image")?.getString("3x"),
                        href = optString("href")
                )
            }
        }
    }
}
