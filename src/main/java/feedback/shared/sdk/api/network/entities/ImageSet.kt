/*
 * Gson-mapped pair of the "2x" and "3x" image set entries.
 */
package feedback.shared.sdk.api.network.entities

import com.google.gson.annotations.SerializedName

internal data class ImageSet(
    @SerializedName("2x") val x2: String,
    @SerializedName("3x") val x3: LoadImage
)
