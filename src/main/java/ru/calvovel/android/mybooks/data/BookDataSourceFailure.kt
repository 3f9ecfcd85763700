/*
 * Carries a numeric error code and an optional message for a failed book-source call.
 */
package ru.calvovel.android.mybooks.data

data class BookDataSourceFailure(
    val code: Int,
    val message: String?,
)
