/*
 * Serializable wrapper holding a single required status string with no default value.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable

@Serializable
data class OrderResponseIssuanceData(
    val status: String,
)
