/*
 * Serializable cumulative discount state; start_at may be missing from the JSON and then defaults
 * to null.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * The OpenApiName annotation ties this class to the schema name CumulativeDiscountInfo instead of
 * the class name.
 */
@Serializable
@OpenApiName("CumulativeDiscountInfo")
data class CumulativeDiscountPercentageData(
    @SerialName("is_active")
    val isActive: Boolean,
    @SerialName("value") val value: Int,
    @SerialName("start_at") val startAt: String? = null,
)
