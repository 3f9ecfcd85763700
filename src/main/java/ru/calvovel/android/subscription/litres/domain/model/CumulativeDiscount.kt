/*
 * Serializable discount entry with an active flag, integer value and optional start.
 */
package ru.calvovel.android.subscription.litres.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class CumulativeDiscount(
    val isActive: Boolean,
    val value: Int,
    val startAt: String?
)
