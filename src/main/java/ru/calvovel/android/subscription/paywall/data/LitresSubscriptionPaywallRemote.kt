/*
 * Holds the paywall payload read from remote config; every field is nullable, and each JSON key
 * matches its property name except one.
 */
package ru.calvovel.android.subscription.paywall.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class LitresSubscriptionPaywallRemote(
    @SerializedName("versionNumber")
    val versionNumber: Float?,
    @SerializedName("buttonColor")
    val buttonColor: String?,
    @SerializedName("showTo")
    val showTo: String?,
    @SerializedName("data")
    val dataList: List<Data>?,
)
