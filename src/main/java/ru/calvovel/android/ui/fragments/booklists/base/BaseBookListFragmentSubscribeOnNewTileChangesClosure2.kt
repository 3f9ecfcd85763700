/*
 * Suspending callback that feeds each tilesFlow value to submitListForNewTiles, but only while the
 * fragment's view lifecycle is at least STARTED.
 */
package ru.calvovel.android.ui.fragments.booklists.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

internal class BaseBookListFragmentSubscribeOnNewTileChangesClosure2(
    private val fragment: BaseBookListFragment<*, *>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Below STARTED the upstream is cancelled and collected anew on return, so values sent in
        // between reach submitListForNewTiles only if the flow replays them.
        fragment.bookListViewModel.tilesFlow
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(fragment::submitListForNewTiles)
    }
}
