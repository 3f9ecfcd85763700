/*
 * Builds absolute paths under the app's external files directory for book media and fragments,
 * both inside a shared books folder; nothing is created on disk.
 */
package ru.calvovel.android.downloader.generators

import android.content.Context

class BookDirectoryProvider(private val context: Context) {

    fun getBookMediaDirectory(bookMediaId: Long): String =
        "${context.getExternalFilesDir(null)?.absolutePath}/$BOOKS_DIR/$BOOK_MEDIA_DIR/$bookMediaId"

    /**
     * Example: hubId 7 gives .../books/7-fragment, a sibling of book_media rather than inside it.
     */
    fun getFragmentDirectory(hubId: Long) = "${context.getExternalFilesDir(null)?.absolutePath}/$BOOKS_DIR/$hubId$FRAGMENT"

    companion object {
        private const val BOOKS_DIR = "books"
        private const val FRAGMENT = "-fragment"
        private const val BOOK_MEDIA_DIR = "book_media"
    }
}
