/*
 * Binds a simple tag list block into the homepage list and renders it with Compose inside the
 * block's container view. The compose content is installed once, when the container binding is
 * ready. After that it recomposes from blockStateFlow, so later binds change state instead of
 * rebuilding the view. Each onBind passes the block to the view model's firstLoad, which fetches
 * tags only until they are loaded.
 */
package ru.calvovel.android.shared.homepage.ui.holders.simpletaglist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.ViewModelStore
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSimpleTagList
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.itemViewModel
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup
import ru.calvovel.android.slider.databinding.SliderComposeContainerBinding

class SimpleTagListViewHolder(
    view: HomepageBlockViewGroup<SliderComposeContainerBinding>,
    override val homeTab: HomeTab,
) : BlockViewHolder<
        BlockLoadedState.SimpleTagListLoadedState,
        SimpleTagListBlockViewModel,
        ContentBlockSimpleTagList
        >(view) {

    val blockView = view

    init {
        view.contentAsync.whenBindingReady {
            // setContent is called only inside this callback, so nothing is drawn until the
            // container binding exists.
            it.composeContainer.setContent {
                LitresTheme {
                    val blockUiModel by blockStateFlow.collectAsState()
                    // Drawn once a block is bound; the block view event of a list holder comes
                    // from BlockViewHolder, so the compose wrapper gets no parent bounds.
                    blockUiModel?.contentBlock?.let { block ->
                        SimpleTagListBlockLayout(viewModel, block, homeTab) { Rect.Zero }
                    }
                }
            }
        }
    }

    // The loading, loaded and error callbacks are empty; what the block shows follows from the
    // compose content set in init.
    override fun onLoading(viewModel: SimpleTagListBlockViewModel) {
    }

    override fun onContentLoaded(
        viewModel: SimpleTagListBlockViewModel,
        content: BlockLoadedState.SimpleTagListLoadedState
    ) {
    }

    override fun onError(viewModel: SimpleTagListBlockViewModel, networkFailure: CommonNetworkFailure) {
    }

    override fun provideViewModel(
        viewModelStore: ViewModelStore,
        block: ContentBlockSimpleTagList
    ): SimpleTagListBlockViewModel {
        // itemViewModel yields a lazy holder for the given store, and its value is read at once.
        return itemViewModel<SimpleTagListBlockViewModel>(viewModelStore).value
    }

    override fun onBind(
        viewModel: SimpleTagListBlockViewModel,
        position: Int,
        payloads: List<Any>,
        item: ContentBlockSimpleTagList,
        lazyListState: LazyListState?
    ) {
        // The base bind runs before loading is triggered.
        super.onBind(viewModel, position, payloads, item, lazyListState)
        // Runs on every bind, including rebinds with payloads; firstLoad itself skips the fetch
        // once the state is a LoadedBlock.
        viewModel.firstLoad(item)
    }
}
