/*
 * Holds one collection linked to a user, decoded from JSON by kotlinx.serialization, with its
 * remaining and total item counts.
 */
package ru.calvovel.android.network.foundation.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * A missing url key decodes to null, while every other key must be present in the JSON.
 */
@Serializable
@OpenApiName("UserBoughtCollectionSerializer")
data class UserItemCollection(
    @SerialName("id") val id: Long,
    @SerialName("name") val name: String,
    @SerialName("items_left") val itemsLeft: Int,
    @SerialName("total_items") val totalItems: Int,
    @SerialName("url") val url: String? = null,
)
