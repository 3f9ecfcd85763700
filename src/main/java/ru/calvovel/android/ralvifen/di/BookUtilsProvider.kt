/*
 * Declares book helpers: text for a last-update time and a nullable title lookup by id.
 */
package ru.calvovel.android.ralvifen.di

interface BookUtilsProvider {
    fun timeForLastUpdate(currentTime: Long): String
    suspend fun getBookTitle(bookId: Long): String?
}
