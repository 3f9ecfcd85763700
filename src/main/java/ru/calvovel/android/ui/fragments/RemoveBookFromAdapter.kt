/*
 * Removes the book with this URI from the adapter, if one is set.
 */
package ru.calvovel.android.ui.fragments

import android.net.Uri

internal suspend fun LocalDeviceBooksListFragment.removeBookFromAdapter(bookUri: Uri) {
    booksAdapter?.removeBook(bookUri)
}
