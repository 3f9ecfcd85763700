/*
 * Decodes a card's mask and brand; both are required, non-null strings.
 */
package ru.calvovel.android.network.foundation.models.rebill

import kotlinx.serialization.Serializable

@Serializable
data class RebillCardInfoFoundation(
    val mask: String,
    val brand: String
)
