/*
 * Lists trigger modes; Gson reads the JSON string page as PAGE, the only value.
 */
package feedback.shared.sdk.api.network.entities

import com.google.gson.annotations.SerializedName

enum class TriggerMode {
    @SerializedName("page")
    PAGE
}
