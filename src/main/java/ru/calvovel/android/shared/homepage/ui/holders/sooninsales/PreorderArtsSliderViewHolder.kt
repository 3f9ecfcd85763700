/*
 * Binds the preorder slider block on the home page. Compose content renders the art tiles from the
 * view model's uiState, a shimmer placeholder fills the loading view, and a retry button reloads
 * the block. Each bind starts a load through loadArts, and the BlockViewHolder callbacks switch
 * the block view between its loading, error and content layers. Taps on tiles, favourites,
 * preorder subscriptions and the list header go to the view model with the current tab and content
 * block.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSoonInSalesArtSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.holders.itemViewModel
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose.PreorderArtsSliderShimmerPlaceHolder
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose.PreorderBooksList
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.R
import ru.calvovel.android.slider.databinding.StoreMainTabExtendedBookListPreorderBinding

class PreorderArtsSliderViewHolder(
    private val blockView: HomepageBlockViewGroup<StoreMainTabExtendedBookListPreorderBinding>,
    override val homeTab: HomeTab
) : BlockViewHolder<BlockLoadedState.PreorderArtsLoadedState, PreorderArtsSliderViewModel, ContentBlockSoonInSalesArtSlider>(
    blockView
) {
    init {
        // Content is set only once the binding reports it is ready.
        blockView.contentAsync.whenBindingReady { viewBinding ->
            viewBinding.cvSoonInSalesContent.setContent {
                val uiState by viewModel.uiState.collectAsState()
                // Any state other than LoadedBlock, such as LoadingBlock or ErrorBlock, yields an
                // empty list, so the row renders with no tiles.
                val arts = (uiState as? LoadedBlock<BlockLoadedState.PreorderArtsLoadedState>)?.content?.preorderArtList
                    ?: persistentListOf()
                // The block can be null, in which case the title and subtitle fall back to empty
                // strings.
                val block by blockStateFlow.collectAsState()

                ViewHolderUi(
                    title = block?.contentBlock?.title.orEmpty(),
                    viewAll = block?.contentBlock?.subTitle.orEmpty(),
                    list = arts,
                    state = viewModel.lazyListState
                )
            }
        }
        // The placeholder is looked up by id, and if it is not found the safe call skips setting
        // content. Here the subtitle is passed as nullable, unlike in the loaded content.
        blockView.loading.findViewById<ComposeView>(R.id.cvSoonInSalesPlaceholder)?.setContent {
            val block by blockStateFlow.collectAsState()
            PreorderArtsSliderShimmerPlaceHolder(block?.contentBlock?.title.orEmpty(), block?.contentBlock?.subTitle)
        }
        blockView.setRetryButtonClickListener {
            // Switching to loading first shows the shimmer while loadArts reruns for the current
            // contentBlock.
            blockView.showLoading()
            viewModel.loadArts(contentBlock)
        }
    }

    @Composable
    private fun ViewHolderUi(
        title: String,
        viewAll: String,
        list: ImmutableList<ArtSliderTileItem>,
        state: LazyListState,
    ) {
        PreorderBooksList(
            title = title,
            subtitle = viewAll,
            items = list,
            onFavouriteClick = { item ->
                viewModel.onFavouriteToggleClick(item, homeTab.sourceInternal, null, contentBlock.contentUrl)
            },
            onBookItemClick = { item, index -> viewModel.openBook(item, index, homeTab, contentBlock) },
            onSubscribeClick = { item -> viewModel.togglePreorderSubscription(item, contentBlock.contentUrl) },
            onAllBooksClick = { titleClick -> viewModel.openList(contentBlock, homeTab, titleClick) },
            state = state,
        )
    }

    override fun provideViewModel(
        viewModelStore: ViewModelStore,
        block: ContentBlockSoonInSalesArtSlider
    ): PreorderArtsSliderViewModel {
        // The block argument is not used, and the view model is resolved from the given store.
        return itemViewModel<PreorderArtsSliderViewModel>(viewModelStore).value
    }

    override fun onBind(
        viewModel: PreorderArtsSliderViewModel,
        position: Int,
        payloads: List<Any>,
        item: ContentBlockSoonInSalesArtSlider,
        lazyListState: LazyListState?
    ) {
        super.onBind(viewModel, position, payloads, item, lazyListState)
        // Every bind, including one with payloads, calls loadArts after the base class has bound
        // the item.
        viewModel.loadArts(contentBlock)
    }

    override fun onError(
        viewModel: PreorderArtsSliderViewModel,
        networkFailure: CommonNetworkFailure
    ) {
        blockView.apply {
            // Any network failure shows the same error layer, and the failure value is not
            // inspected.
            showError()
        }
    }

    override fun onLoading(viewModel: PreorderArtsSliderViewModel) {
        blockView.showLoading()
    }

    override fun onContentLoaded(
        viewModel: PreorderArtsSliderViewModel,
        content: BlockLoadedState.PreorderArtsLoadedState
    ) {
        // The render is reported after the content view is shown.
        blockView.apply {
            showContent()
            post {
                viewModel.onRecyclerItemsRender()
            }
        }
    }
}
