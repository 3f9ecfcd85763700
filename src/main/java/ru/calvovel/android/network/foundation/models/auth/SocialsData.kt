/*
 * Serializable record of one provider name, tagged with OpenApiName SocialProviders rather than
 * its class name.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("SocialProviders")
public data class SocialsData(
    public val provider: String
)
