/*
 * Renders one page of the sequence pager, composing a screen chosen by the tab at that page index.
 * The constructor supplies the data and callbacks each screen needs. The class takes the pager
 * content signature, with an explicit Composer and change flags, and hands its body to
 * callComposable.
 */
package ru.calvovel.android.sequence.ui.sequence

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.di.callComposable
import kotlinx.collections.immutable.ImmutableList
import org.koin.core.scope.Scope
import ru.calvovel.android.booklist.ui.provider.FilterableBooksListForComposeFragmentProvider
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsScreen
import ru.calvovel.android.sequence.ui.stateholders.SaleButtonUiState
import ru.calvovel.android.sequence.ui.tab.AboutSequenceTabStateHolder
import ru.calvovel.android.sequence.ui.tab.BooksTabStateHolder
import ru.calvovel.android.sequence.ui.tab.ReviewsTabStateHolder
import ru.calvovel.android.sequence.ui.tab.SequenceTab

class SequenceHorizontalPagerContent(
    private val tabs: ImmutableList<SequenceTab>,
    private val sequenceId: Long,
    private val sequenceName: String,
    private val booksListProvider: FilterableBooksListForComposeFragmentProvider,
    private val saleButtonState: SaleButtonUiState?,
    private val callbacks: SequenceCallbacks,
    private val koinScope: Scope
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int,
    ) = callComposable(composer, 0) {
        // The page index must fall within tabs; the screen is picked by the runtime type of the
        // tab, not by its position.
        when (val tab = tabs[page]) {
            is BooksTabStateHolder -> {
                // The books screen gets no tab state, only the sequence id and name, the list
                // provider and the sale button state.
                SequenceBooksScreen(
                    sequenceId, sequenceName, booksListProvider, saleButtonState, callbacks.onSaleClick
                )
            }
            is AboutSequenceTabStateHolder -> {
                AboutSequenceScreen(tab, callbacks.onExternalLinkClick, callbacks.onSetIsAppBarExpanded)
            }
            is ReviewsTabStateHolder -> {
                // Only the reviews screen receives the Koin scope.
                SequenceReviewsScreen(koinScope, callbacks.onSetIsAppBarExpanded, tab)
            }
        }
    }
}
