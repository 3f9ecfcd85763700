/*
 * Serializable request body pairing a nullable text field with a required integer reason, each
 * written under its SerialName key.
 */
package ru.calvovel.android.network.foundation.models.review

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComplainRequest(
    @SerialName("text")
    val text: String?,
    @SerialName("reason")
    val reason: Int
)
