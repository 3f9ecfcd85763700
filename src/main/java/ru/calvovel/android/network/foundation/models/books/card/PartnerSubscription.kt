/*
 * Serializable partner subscription record: a numeric id plus name, token and partner strings, all
 * required and non-null.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("ArtPartnerSubscriptionAvailability")
data class PartnerSubscription(
    val id: Long,
    val name: String,
    val token: String,
    val partner: String,
)
