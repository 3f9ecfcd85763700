/*
 * Serializable request body holding one integer, written under the key books_count instead of
 * booksCount.
 */
package ru.calvovel.android.network.foundation.models.selvenix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SelveNixYearRequestBody(
    @SerialName("books_count")
    val booksCount: Int,
)
