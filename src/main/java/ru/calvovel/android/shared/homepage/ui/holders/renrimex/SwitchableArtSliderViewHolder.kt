/*
 * Shows the homepage switchable art slider block inside a view holder, drawing it with Compose
 * once the view group's binding is ready. The composable collects the bound block and its loaded
 * slider state from two state flows. Slider actions (tab switch, book tap, long tap, see-all) go
 * to the holder's view model together with the home tab. The view model comes from Koin through
 * the given ViewModelStore. Once loaded content is shown, the view model is told that the items
 * have rendered.
 */
package ru.calvovel.android.shared.homepage.ui.holders.renrimex

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.factory.KoinViewModelFactory
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSwitchableTabsSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose.SwitchableArtSlider
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup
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
        // Retry reloads the books of the bound block.
        viewGroup.setRetryButtonClickListener { viewModel.onRetryCLick() }
        // Content is set here in init, not in onBind, so what the slider shows changes only
        // through the two collected flows.
        viewGroup.contentAsync.whenBindingReady { binding ->
            binding.composable.setContent {
                // Until a block is bound and the switchable slider state arrives, the view stays
                // blank.
                val blockUiModel by blockStateFlow.collectAsState()
                val loaded by contentStateFlow.collectAsState()
                // Both values are copied into locals because properties delegated with by cannot
                // be smart cast, and the null check below needs to narrow them.
                val block = blockUiModel?.contentBlock
                val state = loaded
                if (block != null && state != null) {
                    renderContent(
                        blockName = block.title,
                        subTitle = block.subTitle ?: "",
                        content = state.switchableArtSliderContent,
                        listState = viewModel.lazyListState
                    )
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
        SwitchableArtSlider(
            content = content,
            title = blockName,
            subTitle = subTitle,
            onTabClick = { tabId -> viewModel.onTabClick(tabId, homeTab) },
            onBookLongClick = { book ->
                viewModel.onLongTap(book, ContentType.NONE, viewModel.findSelectedTab()?.contentUrl)
            },
            onAllBooksClick = { titleClick -> viewModel.openList(contentBlock, homeTab, titleClick) },
            onBookItemClick = { book, position -> viewModel.openBook(book, position, homeTab, contentBlock) },
            lazyListState = listState
        )
    }

    /**
     * Nothing on the view changes while the block is loading.
     */
    override fun onLoading(viewModel: SwitchableArtSliderViewHolderViewModel) = Unit

    override fun onContentLoaded(
        viewModel: SwitchableArtSliderViewHolderViewModel,
        content: BlockLoadedState.SwitchableArtSliderLoadedState,
    ): Unit = with(viewGroup) {
        showContent()
        // post puts the render callback on the view's message queue, so it runs after showContent
        // and this method have returned rather than inside the bind.
        post { viewModel.onRecyclerItemsRender() }
    }

    override fun onError(
        viewModel: SwitchableArtSliderViewHolderViewModel,
        networkFailure: CommonNetworkFailure
    ) {
        // No view change is made here, and the retry button stays as the group shows it.
    }

    override fun provideViewModel(
        viewModelStore: ViewModelStore,
        block: ContentBlockSwitchableTabsSlider
    ): SwitchableArtSliderViewHolderViewModel {
        // The parameters sit in a lambda so that parametersOf(block) is built only when the
        // factory actually creates a new view model.
        val parameters = { parametersOf(block) }

        // Reading value creates the view model now. If the store already holds one of this class,
        // that instance is returned and the block given here does not reach it.
        return ViewModelLazy(
            SwitchableArtSliderViewHolderViewModel::class,
            { viewModelStore },
            {
                // Koin builds the view model in the holder's scope with no qualifier and injects
                // the block as its parameter.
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
        payloads: List<Any>,
        item: ContentBlockSwitchableTabsSlider,
        lazyListState: LazyListState?
    ) {
        // Binding adds nothing beyond what the base class does.
        super.onBind(viewModel, position, payloads, item, lazyListState)
    }
}
