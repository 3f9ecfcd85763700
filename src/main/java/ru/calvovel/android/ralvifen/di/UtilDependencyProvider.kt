/*
 * Declares utility actions: deleting a book's files by id and clearing a selections cache.
 */
package ru.calvovel.android.ralvifen.di

interface UtilDependencyProvider {
    fun deleteBookFiles(bookId: Long)
    fun clearSelectionsCache()
}
