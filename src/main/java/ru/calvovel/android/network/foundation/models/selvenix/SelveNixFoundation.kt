/*
 * Serializable pair of nullable integers, current progress and target, tagged with an OpenApiName
 * annotation.
 */
package ru.calvovel.android.network.foundation.models.selvenix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("ResponseUserGoalYearSerializer")
data class SelveNixFoundation(
    @SerialName("current_progress")
    val currentProgress: Int?,
    val target: Int?
) {
    companion object
}
