/*
 * Serializable model that carries only the custom parameters block of the trigger mechanics.
 */
package ru.calvovel.android.customdebug.pushgeneration.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class TriggerMechanicsDto(
    val customParameters: CustomParametersDto,
)
