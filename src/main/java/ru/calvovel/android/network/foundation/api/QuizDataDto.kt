/*
 * Serializable pair of OptionDto lists, where the JSON keys plot_choices and art_duration_choices
 * map to questionPlot and questionDuration.
 */
package ru.calvovel.android.network.foundation.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("WhatReadForYouChoicesSerializer")
data class QuizDataDto(
    @SerialName("plot_choices")
    val questionPlot: List<OptionDto>,
    @SerialName("art_duration_choices")
    val questionDuration: List<OptionDto>
)
