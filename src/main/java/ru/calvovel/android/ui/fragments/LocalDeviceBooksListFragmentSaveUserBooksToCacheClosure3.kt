/*
 * Passes the given local books, unchanged, to the fragment's prepareContent from inside a
 * coroutine.
 */
package ru.calvovel.android.ui.fragments

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.UserBook

internal class LocalDeviceBooksListFragmentSaveUserBooksToCacheClosure3(
    private val fragment: LocalDeviceBooksListFragment,
    private val localUserBooks: List<UserBook>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.prepareContent(localUserBooks)
    }
}
