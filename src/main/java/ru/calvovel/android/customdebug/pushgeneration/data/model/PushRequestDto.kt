/*
 * Top-level serializable push request that pairs the customer identifiers with the trigger
 * mechanics object.
 */
package ru.calvovel.android.customdebug.pushgeneration.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PushRequestDto(
    val customer: CustomerDto,
    val triggerMechanics: TriggerMechanicsDto,
)
