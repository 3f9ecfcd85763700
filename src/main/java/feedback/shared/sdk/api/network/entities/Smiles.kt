/*
 * Maps a JSON object keyed "0" to "4" onto five Smile fields, one field for each key.
 */
package feedback.shared.sdk.api.network.entities

import com.google.gson.annotations.SerializedName

data class Smiles(
    @SerializedName("0") val zero: Smile,
    @SerializedName("1") val one: Smile,
    @SerializedName("2") val two: Smile,
    @SerializedName("3") val three: Smile,
    @SerializedName("4") val four: Smile
)
