/*
 * Serializable pairing of a moderation topic with its free-text description, named for OpenAPI via
 * the annotation.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("ArtModerationMarkSerializer")
data class ModerationMark(
    val topic: ModerationTopic,
    val description: String
)
