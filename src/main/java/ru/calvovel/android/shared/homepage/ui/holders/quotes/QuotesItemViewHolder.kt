/*
 * Shows a homepage block of random quotes as a swipeable card stack, and switches the block view
 * between loading, error and content as the view model reports each state. The layout manager, its
 * swipe listener and the quotes adapter are created lazily, and the layout manager creates the
 * listener on first access. They are attached to the card stack view only once the content binding
 * is ready. Every use of the binding goes through whenBindingReady, so work requested before
 * inflation waits for it.
 */
package ru.calvovel.android.shared.homepage.ui.holders.quotes

import android.os.Parcelable
import androidx.lifecycle.ViewModelStore
import kotlin.LazyThreadSafetyMode
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.quotes.databinding.StoreRandomQuotesBinding
import ru.calvovel.android.quotes.ui.RandomQuotesAdapter
import ru.calvovel.android.quotes.ui.cardstack.CardStackLayoutManager
import ru.calvovel.android.quotes.ui.cardstack.Direction
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.StatefulViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.itemViewModel
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup

class QuotesItemViewHolder(
    private val view: HomepageBlockViewGroup<StoreRandomQuotesBinding>,
    override val homeTab: HomeTab
) : BlockViewHolder<BlockLoadedState.QuotesLoadedState, QuotesItemViewModel, ContentBlock>(view),
    StatefulViewHolder {

    /**
     * Built without synchronization the first time layoutManager is read, and it points back at
     * this holder so swipes reach onCardWipeAction.
     */
    private val swipeListener by lazy(LazyThreadSafetyMode.NONE) {
        QuotesSwipeListener(this)
    }
    override val layoutManager: CardStackLayoutManager by lazy(LazyThreadSafetyMode.NONE) {
        CardStackLayoutManager(view.context, swipeListener)
    }

    /**
     * Saved card stack position, applied through layoutManager once the binding is ready; when
     * null, nothing is restored.
     */
    override var state: Parcelable? = null

    /**
     * A tapped quote is forwarded to the view model supplied by the base holder.
     */
    internal val adapter: RandomQuotesAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RandomQuotesAdapter { quote -> viewModel.openQuote(quote) }
    }

    init {
        // The retry button asks the view model to load quotes again.
        view.setRetryButtonClickListener { viewModel.loadQuotes(false) }
        view.contentAsync.whenBindingReady {
            initQuotesStack(it)
        }

        // Restores the saved position onto the same layoutManager that initQuotesStack attaches.
        view.contentAsync.whenBindingReady {
            state?.let { savedState -> layoutManager.onRestoreInstanceState(savedState) }
        }
    }

    override fun provideViewModel(viewModelStore: ViewModelStore, block: ContentBlock): QuotesItemViewModel =
        itemViewModel<QuotesItemViewModel>(viewModelStore).value

    /**
     * The content view is shown at once, but the quotes are handed to the adapter only after the
     * binding exists.
     */
    override fun onContentLoaded(viewModel: QuotesItemViewModel, content: BlockLoadedState.QuotesLoadedState) {
        view.showContent()
        view.contentAsync.whenBindingReady {
            adapter.setQuotes(content.quotesList)
        }
    }

    override fun onError(viewModel: QuotesItemViewModel, networkFailure: CommonNetworkFailure) {
        view.showError()
    }

    override fun onLoading(viewModel: QuotesItemViewModel) {
        view.showLoading()
    }

    // Called by the card stack listener once a card has been swiped away
    internal fun onCardWipeAction(direction: Direction, position: Int) {
        // Rebinds the swiped position so the card is drawn again after leaving the stack, then
        // reports the swipe (more quotes, the placeholder after the last card, the view model).
        view.contentAsync.whenBindingReady {
            adapter.notifyItemChanged(position)
            QuotesCardSwipeCallback(this, direction, position).invoke(it)
        }
    }

    /**
     * Gives the card stack view this holder's lazily created layout manager and adapter.
     */
    private fun initQuotesStack(it: StoreRandomQuotesBinding) {
        val targetRecyclerView = it.randomQuote.cardStackView
        targetRecyclerView.layoutManager = layoutManager
        targetRecyclerView.adapter = adapter
    }
}
