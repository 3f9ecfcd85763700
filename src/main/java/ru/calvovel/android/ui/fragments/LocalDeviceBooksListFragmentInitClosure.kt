package ru.calvovel.android.ui.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.db.DatabaseHelper

/**
 * Loads the locally stored user books and hands them over to the main scope.
 */
internal class LocalDeviceBooksListFragmentInitClosure(
    private val fragment: LocalDeviceBooksListFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * The database query runs in the calling context, and only the hand-off to the adapter
     * switches to the fragment's main scope context.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val bookList = DatabaseHelper.getInstance().userLocalBooksDao.queryForAll()
        withContext(
            fragment.mainScope.coroutineContext,
            LocalDeviceBooksListFragmentInitClosure1x1(fragment, bookList)
        )
    }
}
