/*
 * Header text and level read from JSON; both keys are required.
 */
package ru.calvovel.android.network.foundation.models.editorial.description.json

import kotlinx.serialization.Serializable

@Serializable
data class HeaderDataResponse(
    val text: String,
    val level: Int
)
