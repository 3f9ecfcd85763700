/*
 * Request body that nests the selected cancel reasons under "tag" beside an offer id and an
 * "updated" string.
 */
package ru.calvovel.android.belverex.cancel.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, platform and value are left out of the output while they keep their
 * defaults.
 */
@Serializable
class BelverexReasonRawJsonRequest(
    @SerialName("tag")
    val tag: SelectedCancelReasonsJsonObject,
    @SerialName("key1")
    val offerId: Long,
    @SerialName("updated")
    val updated: String,
    @SerialName("key2")
    val platform: String = "android",
    @SerialName("value")
    val value: Int = 1
)
