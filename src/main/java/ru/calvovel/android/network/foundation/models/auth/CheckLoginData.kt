/*
 * A serializable model with one boolean, available, which CheckLoginPayload nests under its data
 * key.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName(
        "AuthIdentifierAvailabilitySerializer"
)
public data class CheckLoginData(
        val available: Boolean
)
