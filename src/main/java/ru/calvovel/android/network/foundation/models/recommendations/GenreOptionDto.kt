package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/** Опция жанра для онбординга. */
@OpenApiName("OnboardingGenreSerializer")
@Serializable
data class GenreOptionDto(
    val ids: List<Long>,
    val title: String,
    val emoji: String,
)
