/*
 * Serializable pair of a name and a title; QuizDataDto carries lists of them as its plot and
 * duration choices.
 */
package ru.calvovel.android.network.foundation.api

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("ArtDurationChoiceSerializer")
data class OptionDto(
    val name: String,
    val title: String
) {
    override fun toString(): String {
        return "OptionDto(name=$name, title=$title)"
    }
}
