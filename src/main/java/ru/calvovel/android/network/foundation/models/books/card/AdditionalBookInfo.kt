/*
 * Holds optional extra book details from JSON: two timestamps kept as raw strings, plus current
 * and expected counts of pages or seconds.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Every field defaults to null, so any key absent from the JSON decodes as null.
 */
@Serializable
@OpenApiName("ArtAdditionalInfo")
data class AdditionalBookInfo(
    @SerialName("registered_at")
    val registeredAt: String? = null,
    @SerialName("translated_at")
    val translatedAt: String? = null,
    @SerialName("current_pages_or_seconds")
    val currentPagesOrSeconds: Int? = null,
    @SerialName("expected_pages_or_seconds")
    val expectedPagesOrSeconds: Int? = null,
)
