/*
 * Holds the push list, which maps to the JSON key "data" rather than "list".
 */
package ru.calvovel.android.network.foundation.models.push

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetPushListPayload(
        @SerialName("data")
        val list: List<UserPushModel>
)
