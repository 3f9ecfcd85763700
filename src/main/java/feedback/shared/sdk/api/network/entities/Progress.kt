/*
 * Holds one flag that Gson reads from the JSON key enabled.
 */
package feedback.shared.sdk.api.network.entities

import com.google.gson.annotations.SerializedName

data class Progress(
    @SerializedName("enabled") val enabled: Boolean
)
