/*
 * Serializable wrapper holding exactly one ContentDto, mapped to the JSON key content.
 */
package ru.calvovel.android.network.foundation.homepage

import kotlinx.serialization.Serializable

@Serializable
data class UrlDataDto(
    val content: ContentDto
)
