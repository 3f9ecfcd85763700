package ru.calvovel.android.shared.homepage.ui.holders.renrimex

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.factory.KoinViewModelFactory
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSwitchableTabsSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.SwitchableArtSliderTabContent
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose.SwitchableArtSlider
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.databinding.StoreMainTabBookListUpdatedBinding

internal class SwitchableArtSliderViewHolder(
    view: HomepageBlockViewGroup<StoreMainTabBookListUpdatedBinding>,
    override val homeTab: HomeTab
) : BlockViewHolder<
        BlockLoadedState.SwitchableArtSliderLoadedState,
        SwitchableArtSliderViewHolderViewModel,
        ContentBlockSwitchableTabsSlider>(view) {

    private val viewGroup = view

    init {
        // Retry goes through the shared bind-button path, so reloading follows the same flow as
        // the first load.
        viewGroup.setRetryButtonClickListener { onBindButtonClicked() }
        viewGroup.contentAsync.whenBindingReady { binding ->
            binding.composeView.setContent {
                // A null view model or any other state draws nothing, and the view stays blank
                // until the switchable slider state arrives.
                when (val state = viewModel?.contentState?.collectAsState()?.value) {
                    is BlockLoadedState.SwitchableArtSliderLoadedState -> {
                        with(state) {
                            renderContent(
                                blockName = blockName,
                                subTitle = subTitle ?: "",
                                content = content,
                                listState = lazyListState
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    @Composable
    fun renderContent(
        blockName: String,
        subTitle: String,
        content: SwitchableArtSliderContent,
        listState: LazyListState
    ) {
        // These are keyed on listState so the click reads the first visible index of the current
        // list, not a stale one.
        val onBookClick = remember(listState, this) {
            { book: ArtSliderTileItem -> viewModel.openBook(book, listState.firstVisibleItemIndex) }
        }
        // Content is a key because the expand lambda captures content.arts, and it would otherwise
        // open an outdated list.
        val onExpandClick = remember(this, content) {
            { tab: SwitchableArtSliderTabContent -> viewModel.openList(tab, content.arts) }
        }
        // Keying on this keeps the lambda instances stable, so the slider does not recompose on
        // every pass.
        val onTabClick = remember(this) { { tab: SwitchableArtSliderTabContent -> viewModel.onTabSelected(tab) } }
        val onBackgroundLoaded = remember(this) { { book: ArtSliderTileItem -> viewModel.onBookCoverLoaded(book) } }
        val onLongClick = remember(this) {
            { book: ArtSliderTileItem, index: Int -> viewModel.onBookLongClicked(book, index) }
        }

        SwitchableArtSlider(
            content = content,
            blockName = blockName,
            subTitle = subTitle,
            onBookClick = onBookClick,
            onExpandClick = onExpandClick,
            onTabClick = onTabClick,
            onBackgroundLoaded = onBackgroundLoaded,
            onLongClick = onLongClick,
            lazyListState = listState
        )
    }

    override fun onLoading(viewModel: SwitchableArtSliderViewHolderViewModel) = Unit

    override fun onContentLoaded(
        viewModel: SwitchableArtSliderViewHolderViewModel,
        content: BlockLoadedState.SwitchableArtSliderLoadedState,
    ): Unit = with(viewGroup) {
        showContent()
        // This is posted so the view model is told only after showContent has been applied to the
        // view.
        post { viewModel.onBlockLoaded() }
    }

    override fun onError(
        viewModel: SwitchableArtSliderViewHolderViewModel,
        networkFailure: CommonNetworkFailure
    ): Unit = with(viewGroup) {
        // The error is only reported to the view model. No view change is made here and the retry
        // button stays as the group shows it.
        post { viewModel.onBlockLoadingError() }
    }

    override fun provideViewModel(
        viewModelStore: ViewModelStore,
        block: ContentBlockSwitchableTabsSlider
    ): SwitchableArtSliderViewHolderViewModel {
        // The block is passed lazily as a Koin parameter so the view model is built for this exact
        // block.
        val parameters = { parametersOf(block) }

        // The store supplies the instance, so a view model already in viewModelStore is reused
        // instead of created again.
        return ViewModelLazy(
            SwitchableArtSliderViewHolderViewModel::class,
            { viewModelStore },
            {
                KoinViewModelFactory(
                    SwitchableArtSliderViewHolderViewModel::class,
                    scope,
                    null,
                    parameters
                )
            },
            { CreationExtras.Empty },
        ).value
    }

    override fun onBind(
        viewModel: SwitchableArtSliderViewHolderViewModel,
        position: Int,
        payloads: MutableList<Any>,
        item: ContentBlockSwitchableTabsSlider,
        lazyListState: LazyListState?
    ) {
        super.onBind(viewModel, position, payloads, item, lazyListState)
    }
}
