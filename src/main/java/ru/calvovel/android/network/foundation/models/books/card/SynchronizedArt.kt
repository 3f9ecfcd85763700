/*
 * Serializable model holding only an art's numeric id, mapped to the "id" JSON key.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@OpenApiName("SynchronizedArt")
@Serializable
data class SynchronizedArt(
    @SerialName("id")
    val id: Long
)
