/*
 * Serializable wrapper that nests one BookCardFoundationItem under its data property.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable

@Serializable
data class BookCardFoundation(
    val data: BookCardFoundationItem
)
