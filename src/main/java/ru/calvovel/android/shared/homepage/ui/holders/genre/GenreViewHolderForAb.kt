/*
 * Shows a homepage genre block as a list row. A Compose view draws the title, optional subgenre
 * chips and a horizontal book row, while the holder switches the block view between loading, error
 * and content. Binding passes the item to the base class, asks the view model to load it and puts
 * its title on the shimmer header. The retry button and the title's retry callback both reload the
 * current block.
 */
package ru.calvovel.android.shared.homepage.ui.holders.genre

import android.os.Parcelable
import android.widget.TextView

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager

import ru.calvovel.android.compose.view.HorizontalBookListView
import ru.calvovel.android.compose.view.HorizontalSubGenreChipList
import ru.calvovel.android.compose.view.SliderTitle
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.StatefulViewHolder
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup
import ru.calvovel.android.slider.databinding.StoreMainTabGenreListForAbBinding

class GenreViewHolderForAb(
    private val view: HomepageBlockViewGroup<StoreMainTabGenreListForAbBinding>,
    override val homeTab: HomeTab,
) : BlockViewHolder<GenreBlockData, GenreHolderViewModel, ContentBlockGenre>(view),
    StatefulViewHolder {
    /**
     * Backing store for state; the accessors add no logic, so any Parcelable set here is returned
     * unchanged.
     */
    private var savedState: Parcelable? = null
    override var state: Parcelable?
        get() = savedState
        set(value) {
            savedState = value
        }
    /**
     * Horizontal and not reversed; built on first access without synchronization, so it must only
     * be touched from one thread.
     */
    override val layoutManager: LinearLayoutManager by lazy(LazyThreadSafetyMode.NONE) {
        LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * The shimmer header must be a TextView, or this cast throws on first access.
     */
    private val shimmerTitle: TextView by lazy(LazyThreadSafetyMode.NONE) {
        view.getBinding().shimmer.header as TextView
    }

    init {
        view.setRetryButtonClickListener {
            contentViewModel.loadData(block)
        }
        // The binding is inflated asynchronously, so the Compose content is set only once it is
        // ready.
        view.getContentAsync().whenBindingReady {
            it.composeView.setContent(ThemedContentFunction(this@GenreViewHolderForAb))
        }
    }

    @Composable
    fun ViewHolderUi(header: String, data: GenreBlockData, listState: LazyListState) {
        Column {
            LitresSpacer(12.dp)
            SliderTitle(title = header.capitalize(), onRetryBlock = { contentViewModel.loadData(block)} )
            // With no subgenres, both the chips and their spacer are skipped, leaving only the
            // title and the book row.
            if (data.subgenreList.isNotEmpty()) {
                LitresSpacer(12.dp)
                HorizontalSubGenreChipList(
                    itemsList = data.subgenreList,
                    onGenreClick = {clickHandler?.handleGenresClick(it, homeTab.extendedBlockWithTab(block)) },
                    4,
                )
            }
            // Action clicks pass absoluteAdapterPosition as the block's list index and the book's
            // position in this row as the item index.
            HorizontalBookListView(
                null,
                items = data.arts,
                onClick = { clickHandler?.handleArtBlockClick(it.book, homeTab.extendedBlockWithTab(block)) },
                onActionClick = { book, position -> clickHandler?.handleArtBlockActionClick(book, HomepageMetaInfoRequest(homeTab, listIndex = absoluteAdapterPosition, block, itemIndex = position))},
                onPurchaseClick = { book -> clickHandler?.handleArtBlockBuyButtonClick(book, homeTab.extendedBlockWithTab(block)) },
                lazyListState = listState
            )
        }
    }

    override fun onLoading(viewModel: GenreHolderViewModel) {
        view.showLoading()
    }

    override fun onError(
        viewModel: GenreHolderViewModel,
        networkFailure: CommonNetworkFailure,
    ) {
        view.showError()
    }

    override fun onContentLoaded(
        viewModel: GenreHolderViewModel,
        content: GenreBlockData,
    ) {
        restoreRecyclerState()
        // With no books, showContent is not called, so the view keeps its loading or error state.
        if (content.arts.isNotEmpty()) {
            view.showContent()
        }
    }

    override fun provideViewModel(
        viewModelStore: ViewModelStore,
        block: ContentBlockGenre,
    ): GenreHolderViewModel =
        itemViewModel<GenreHolderViewModel>(viewModelStore).value

    override fun onBind(
        viewModel: GenreHolderViewModel,
        position: Int,
        payloads: MutableList<Any>,
        item: ContentBlockGenre,
        lazyListState: LazyListState?,
    ) {
        // The base class handles the item before loadData runs for it.
        super.onBind(viewModel, position, payloads, item, lazyListState)
        viewModel.loadData(item)
        // A title of only spaces hides the header, but its text is still set to that title.
        shimmerTitle.isVisible = !item.title.isBlank()
        shimmerTitle.text = item.title
    }

    companion object
}
