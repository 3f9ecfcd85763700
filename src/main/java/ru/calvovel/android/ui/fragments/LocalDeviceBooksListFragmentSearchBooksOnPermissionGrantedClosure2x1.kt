package ru.calvovel.android.ui.fragments

import kotlinx.coroutines.CoroutineScope

// Searches the device for books via the content resolver and caches the result.
internal class LocalDeviceBooksListFragmentSearchBooksOnPermissionGrantedClosure2x1(
    private val fragment: LocalDeviceBooksListFragment,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope parameter is ignored; the search runs in whatever coroutine context invokes this
     * closure.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws if the fragment is detached, because context is asserted non-null.
        val localBooks =
            fragment.fileStorageHelper.searchBooksContentResolver(fragment.context!!)
        fragment.saveUserBooksToCache(localBooks)
    }
}
