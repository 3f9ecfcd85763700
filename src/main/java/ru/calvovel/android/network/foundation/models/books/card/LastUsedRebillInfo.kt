/*
 * Card details nested in LastUsedRebill.info; JSON keys match the property names and both may be
 * absent.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable

@Serializable
data class LastUsedRebillInfo(
    val mask: String? = null,
    val brand: String? = null,
)
