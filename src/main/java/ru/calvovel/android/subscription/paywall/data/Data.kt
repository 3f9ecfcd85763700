/*
 * Holds one remote paywall text entry; the mapper splits each nullable field on "&&".
 */
package ru.calvovel.android.subscription.paywall.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Data(
    @SerializedName("copy")
    val copy: String?,
    @SerializedName("button")
    val button: String?,
    @SerializedName("hint")
    val hint: String?
)
