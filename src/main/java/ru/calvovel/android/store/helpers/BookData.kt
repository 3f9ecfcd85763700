/*
 * The result of a successful book fetch, carrying the cover URL and the title.
 */
package ru.calvovel.android.store.helpers

data class BookData(
    val coverUrl: String?,
    val title: String
): BookFetchData()
