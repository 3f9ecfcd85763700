/*
 * Contract for downloaded book files: a local path, extension lookup, full or partial audio
 * download checks, and per-book or full deletion.
 */
package ru.calvovel.android.core.di.managers

interface BookDownloadManager {
    val bookLocalPath: String
    fun getBookExtension(bookExtension: BookExtension): String

    fun isAudioBookDownloaded(bookId: Long): Boolean

    fun isAudioBookDownloadedPartially(bookId: Long): Boolean

    fun deleteBookFiles(bookId: Long, notify: Boolean)

    suspend fun clearAllDownloadedBooks()
}
