/*
 * Selected cancel reasons, carried as the "tag" field of BelverexReasonRawJsonRequest, with each
 * property mapped to a snake_case JSON key.
 */
package ru.calvovel.android.belverex.cancel.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SelectedCancelReasonsJsonObject(
    @SerialName("belverex_class_id")
    val belverexClassId: Int,
    @SerialName("discount")
    val discount: Int,
    @SerialName("real_valid_till")
    val realValidTill: String,
    @SerialName("reasons")
    val reasons: List<String>,
    @SerialName("another_reasons")
    val anotherReasons: String
)
