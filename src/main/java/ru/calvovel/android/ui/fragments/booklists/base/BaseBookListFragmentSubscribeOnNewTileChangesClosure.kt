/*
 * Suspending callback that streams tilesViewState into the fragment's onNewTilesChanged, but only
 * while the fragment's view lifecycle is at least STARTED.
 */
package ru.calvovel.android.ui.fragments.booklists.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

internal class BaseBookListFragmentSubscribeOnNewTileChangesClosure(
    private val fragment: BaseBookListFragment<*, *>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends as long as the flow runs. Falling below STARTED cancels the collection,
        // and reaching STARTED again starts it over.
        fragment.bookListViewModel.tilesViewState
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(
                fragment::onNewTilesChanged
            )
    }
}
