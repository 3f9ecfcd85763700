/*
 * Serializable model with one Boolean, available, that carries the availability result of a phone
 * identifier check.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("AuthIdentifierAvailabilitySerializer")
data class CheckPhoneData(
    val available: Boolean
)
