/*
 * Shows the subscription promo slider block on the home page in one of three view states: loading,
 * error or content. Each state hosts its own ComposeView, and each wraps the same promo container
 * around different inner content: a shimmer, an error block with retry, or the book list. The
 * Compose content is set once in init and reads blockStateFlow and contentStateFlow. Later binds
 * then change what is drawn without the content being set again. onBind starts the book load. The
 * loading, error and content callbacks then switch which of the view's states is visible.
 */
package ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.ViewModelStore
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSubscriptionPromoSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.block.list.compose.CompactHorizontalBookListShimmer
import ru.calvovel.android.shared.homepage.ui.block.list.compose.SliderErrorBlock
import ru.calvovel.android.shared.homepage.ui.holders.itemViewModel
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup
import ru.calvovel.android.slider.R
import ru.calvovel.android.slider.databinding.StoreMainTabBookListUpdatedBinding
import ru.calvovel.android.slider.view.CompactHorizontalBookListView

/**
 * Only the loading state passes primary = true to the promo container; the error and content
 * states pass false.
 */
class SubscriptionPromoSliderViewHolder(
    private val view: HomepageBlockViewGroup<StoreMainTabBookListUpdatedBinding>,
    override val homeTab: HomeTab,
) : BlockViewHolder<
        BlockLoadedState.SubscriptionPromoSliderLoadedState,
        SubscriptionPromoSliderBlockViewmodel,
        ContentBlockSubscriptionPromoSlider
        >(
    view
) {


    init {
        // The loading layout gets the primary promo with a shimmer in place of the books.
        view.loading.findViewById<ComposeView>(R.id.composeContainer)?.setContent {
            LitresTheme(false) {
                // The block is null until one is bound, so every text falls back to an empty
                // string and the loading promo is still drawn.
                val block = blockStateFlow.collectAsStateWithLifecycle().value?.contentBlock
                SubscriptionPromoContainer(
                    primary = true,
                    buttonText = block?.buttonTitle.orEmpty(),
                    descriptionText = block?.description.orEmpty(),
                    linkText = block?.bottomLinkTitle.orEmpty(),
                    onTryTariffClick = viewModel::onTryTariffClick,
                    onAboutTarifsClick = viewModel::onAboutTariffClick,
                ) {
                    // The shimmer row carries the block's title, or an empty title before the
                    // first bind.
                    CompactHorizontalBookListShimmer(block?.title.orEmpty())
                }
            }
        }
        // The error layout becomes available asynchronously, so its content is set only in this
        // callback, once the view exists.
        view.errorBlockAsync.whenViewReady { errorView ->
            errorView.findViewById<ComposeView>(R.id.composeContainer)?.setContent {
                LitresTheme(false) {
                    val block = blockStateFlow.collectAsStateWithLifecycle().value?.contentBlock
                    // Unlike the loading state, the error state draws nothing at all until a block
                    // is present.
                    if (block != null) {
                        SubscriptionPromoContainer(
                            primary = false,
                            buttonText = block.buttonTitle.orEmpty(),
                            descriptionText = block.description.orEmpty(),
                            linkText = block.bottomLinkTitle.orEmpty(),
                            onTryTariffClick = viewModel::onTryTariffClick,
                            onAboutTarifsClick = viewModel::onAboutTariffClick,
                        ) {
                            // The retry action goes to the view model; the resulting state changes
                            // arrive through onLoading, onError or onContentLoaded below.
                            SliderErrorBlock(block.title) { viewModel.retryLoadBooks() }
                        }
                    }
                }
            }
        }

        // Content shows the promo with the loaded books under it.
        view.contentAsync.whenBindingReady { binding ->
            binding.root.findViewById<ComposeView>(R.id.composeContainer)?.setContent {
                LitresTheme(false) {
                    // This state reads contentBlock from the holder instead of collecting
                    // blockStateFlow as the other two states do. PromoBooks below does collect the
                    // flow for the list itself.
                    val block = contentBlock
                    SubscriptionPromoContainer(
                        primary = false,
                        buttonText = block.buttonTitle.orEmpty(),
                        descriptionText = block.description.orEmpty(),
                        linkText = block.bottomLinkTitle.orEmpty(),
                        onTryTariffClick = viewModel::onTryTariffClick,
                        onAboutTarifsClick = viewModel::onAboutTariffClick,
                    ) {
                        PromoBooks()
                    }
                }
            }
        }
    }

    @Composable
    private fun PromoBooks() {
        // If either the block or the loaded art list is null, the function returns early and the
        // promo shows no list under it.
        val blockModel = blockStateFlow.collectAsStateWithLifecycle().value
        val contentBlock = blockModel?.contentBlock ?: return
        val artList = contentStateFlow.collectAsStateWithLifecycle().value?.artList ?: return
        // The block model's saved lazyListState is used when there is one, so the row keeps its
        // scroll position across rebinds. Otherwise a state remembered in this composition is
        // used.
        CompactHorizontalBookListView(
            title = contentBlock.title,
            items = artList,
            onHeaderCLickAction = { viewModel.openList(contentBlock, homeTab) },
            onBookItemClick = { item, index ->
                viewModel.openBook(item, index, homeTab, contentBlock)
            },
            onFavouriteClick = { item ->
                viewModel.onFavouriteToggleClick(item, homeTab.sourceInternal, null, contentBlock.contentUrl)
            },
            onLongTap = { item -> viewModel.onLongTap(item, ContentType.NONE, contentBlock.contentUrl) },
            lazyListState = blockModel.lazyListState ?: rememberLazyListState(),
        )
    }

    // The block argument is not used here; the view model is looked up in the given store by its
    // type alone.
    override fun provideViewModel(
        viewModelStore: ViewModelStore,
        block: ContentBlockSubscriptionPromoSlider,
    ): SubscriptionPromoSliderBlockViewmodel {
        return itemViewModel<SubscriptionPromoSliderBlockViewmodel>(viewModelStore).value
    }

    override fun onBind(
        viewModel: SubscriptionPromoSliderBlockViewmodel,
        position: Int,
        payloads: List<Any>,
        item: ContentBlockSubscriptionPromoSlider,
        lazyListState: LazyListState?,
    ) {
        // The base bind runs first, and then loadBooks runs. So every bind, including a rebind
        // with payloads, asks the view model to load books for the item.
        super.onBind(viewModel, position, payloads, item, lazyListState)
        viewModel.loadBooks(item)
    }

    override fun onContentLoaded(
        viewModel: SubscriptionPromoSliderBlockViewmodel,
        content: BlockLoadedState.SubscriptionPromoSliderLoadedState,
    ) {
        // The content state is made visible first. The render callback is posted so that it runs
        // on a later message-queue pass, after the content view has been shown.
        view.showContent()
        view.post {
            viewModel.onRecyclerItemsRender()
        }
    }

    // The failure details are not used here; this only switches the view to its error state, whose
    // retry is wired up in init.
    override fun onError(viewModel: SubscriptionPromoSliderBlockViewmodel, networkFailure: CommonNetworkFailure) {
        view.showError()
    }

    override fun onLoading(viewModel: SubscriptionPromoSliderBlockViewmodel) {
        view.showLoading()
    }
}
