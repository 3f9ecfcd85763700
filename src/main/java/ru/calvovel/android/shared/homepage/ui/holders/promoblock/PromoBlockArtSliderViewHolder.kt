/*
 * Shows a homepage promo block as a horizontal slider of art tiles inside a recycled list item.
 * The view model loads the arts on every bind and on retry; the inherited state callbacks switch
 * the block view between loading, error and content. The slider itself is drawn with Compose from
 * the content state flow. Taps on tiles, favourite toggles and read or listen buttons go back to
 * the view model together with the home tab and the current content block.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelStore
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockPromoBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.itemViewModel
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState.PromoBlockLoadedState
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.R
import ru.calvovel.android.slider.databinding.StoreMainTabExtendedBooksListBinding

class PromoBlockArtSliderViewHolder(
    view: HomepageBlockViewGroup<StoreMainTabExtendedBooksListBinding>,
    override val homeTab: HomeTab
) : BlockViewHolder<PromoBlockLoadedState, PromoBlockArtSliderViewHolderViewModel, ContentBlockPromoBlockSlider>(
    view
) {

    private val blockView = view

    init {
        // Compose content is attached only once the async binding is inflated. The disposal
        // strategy frees the composition when the view leaves the window or is dropped from the
        // recycler pool.
        view.contentAsync.whenBindingReady { binding ->
            binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)

            binding.composeView.setContent {
                val promoBlockArts by contentStateFlow.collectAsState()
                // A null content state draws an empty slider instead of skipping the composition.
                // The title is always shown.
                ViewHolderUi(stringResource(id = R.string.slider_block_title), promoBlockArts?.promoArtList ?: persistentListOf())
            }
        }
        view.setRetryButtonClickListener {
            // Retry does nothing until a block state carrying a content block exists. When one
            // exists, it reloads the arts for that block and shows the loading state straight
            // away.
            blockStateFlow.value?.contentBlock?.let { contentBlock ->
                viewModel.loadArts(contentBlock)
                view.showLoading()
            }
        }
        // The placeholder is set only if the loading layout contains this compose view.
        view.loading.findViewById<ComposeView>(R.id.cvPromoPlaceholder)?.setContent {
            LoadingPlaceholder()
        }
    }

    @Composable
    private fun ViewHolderUi(title: String, promoBlockArts: PersistentList<ArtSliderTileItem>) {
        PromoBlockBookList(
            title = title,
            items = promoBlockArts,
            onFavouriteClick = {
                viewModel.onFavouriteToggleClick(it, homeTab.sourceInternal, null, contentBlock.contentUrl)
            },
            onBookItemClick = { art, position ->
                viewModel.openBook(
                    art,
                    position,
                    homeTab,
                    contentBlock
                )
            }, onReadOrListenClick = { art, type, position ->
                viewModel.readOrListenBookClick(art, type, position, homeTab, contentBlock)
            }
        )
    }

    @Composable
    private fun LoadingPlaceholder() {
        PromoBlockShimmerPlaceholder(
            title = stringResource(id = R.string.slider_block_title),
        )
    }

    override fun provideViewModel(
        viewModelStore: ViewModelStore,
        block: ContentBlockPromoBlockSlider
    ): PromoBlockArtSliderViewHolderViewModel {
        return itemViewModel<PromoBlockArtSliderViewHolderViewModel>(viewModelStore).value
    }

    override fun onContentLoaded(
        viewModel: PromoBlockArtSliderViewHolderViewModel,
        content: PromoBlockLoadedState
    ) {
        // With an empty list the block keeps its previous visible state (for example loading), so
        // an empty slider is never revealed.
        if (content.promoArtList.isNotEmpty()) {
            blockView.showContent()
        }
        // The render is reported after the current layout pass rather than inside this state
        // callback.
        blockView.post {
            // The render is reported even when the list is empty and the content stays hidden.
            viewModel.onRecyclerItemsRender()
        }
    }

    override fun onError(
        viewModel: PromoBlockArtSliderViewHolderViewModel,
        networkFailure: CommonNetworkFailure
    ) {
        // The failure details are not used; every failure shows the same error state.
        blockView.showError()
    }

    override fun onLoading(viewModel: PromoBlockArtSliderViewHolderViewModel) {
        blockView.showLoading()
    }

    override fun onBind(
        viewModel: PromoBlockArtSliderViewHolderViewModel,
        position: Int,
        payloads: List<Any>,
        item: ContentBlockPromoBlockSlider,
        pagerState: LazyListState?
    ) {
        super.onBind(viewModel, position, payloads, item, pagerState)
        // Loading starts on every bind, including rebinds with payloads, not just the first time
        // the holder is bound.
        viewModel.loadArts(currentBlock = contentBlock)
    }
}
