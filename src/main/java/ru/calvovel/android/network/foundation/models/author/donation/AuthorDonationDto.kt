/*
 * Serializable model with one optional enable flag; it stays null when the field is absent from
 * the input.
 */
package ru.calvovel.android.network.foundation.models.author.donation

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("AuthorDonationSerializer")
data class AuthorDonationDto(
    val enable: Boolean? = null
)
