/*
 * Deletes the local book row with the given id, then removes the book with the given URI from the
 * list adapter.
 */
package ru.calvovel.android.ui.fragments

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.db.DatabaseHelper

internal class LocalDeviceBooksListFragmentRemoveBookClosure(
    private val localBookId: Long,
    private val fragment: LocalDeviceBooksListFragment,
    private val bookUri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        DatabaseHelper.getInstance().userLocalBooksDao.deleteById(localBookId)
        // The adapter is updated in the main scope's context, only after the delete has returned.
        withContext(fragment.mainScope.coroutineContext) {
            fragment.removeBookFromAdapter(bookUri)
        }
    }
}
