/*
 * Searches the chosen directory for books using the fragment's file storage helper and context,
 * then hands the found books to the fragment's saveUserBooksToCache.
 */
package ru.calvovel.android.ui.fragments

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.UserBook

/**
 * Searches the chosen directory for books and saves them to the cache.
 */
internal class LocalDeviceBooksListFragmentLauncherClosure1x1x1(
    private val fragment: LocalDeviceBooksListFragment,
    private val directorySourceUri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fileStorageHelper = fragment.fileStorageHelper
        // requireContext throws if the fragment is not attached, so this must run while it is.
        val writeResolver = fragment.requireContext()
        val localUserBooks: List<UserBook> =
            fileStorageHelper.searchBooksInCurrentUri(writeResolver, directorySourceUri)
        fragment.saveUserBooksToCache(localUserBooks)
    }
}
