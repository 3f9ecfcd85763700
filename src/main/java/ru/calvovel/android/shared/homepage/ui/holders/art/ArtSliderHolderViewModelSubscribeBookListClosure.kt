/*
 * Collects the pagination repository's book list and hands each changed list to BookListCollector,
 * which turns it into slider UI state.
 */
package ru.calvovel.android.shared.homepage.ui.holders.art

import ru.calvovel.android.core.utils.extensions.deepEquals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ArtSliderHolderViewModelSubscribeBookListClosure(
    private val model: ArtSliderHolderViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // deepEquals compares contents, so a re-emitted list with equal books does not rebuild the
        // UI state or restart the traces.
        model.artListPaginationFoundationRepository.books.distinctUntilChanged { old, new -> old.deepEquals(new) }
            .collect(
                BookListCollector(model)
            )
    }
}
