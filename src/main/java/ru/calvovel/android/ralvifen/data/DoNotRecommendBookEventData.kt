/*
 * Carries the list's initial URL and book id for one do-not-recommend event.
 */
package ru.calvovel.android.ralvifen.data

data class DoNotRecommendBookEventData(
    val artsListInitialUrl: String,
    val bookId: Long,
)
