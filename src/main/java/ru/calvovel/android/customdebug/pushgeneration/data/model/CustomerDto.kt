/*
 * Serializable customer part of a push request that nests the customer's identifiers under an ids
 * field.
 */
package ru.calvovel.android.customdebug.pushgeneration.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class CustomerDto(
    val ids: IdsDto,
)
