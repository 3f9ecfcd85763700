/*
 * Hosts the simple genre block on the homepage as a list holder whose content is drawn with
 * Compose. Once the container binding is ready, it sets Compose content that collects
 * blockStateFlow and draws SimpleGenreListBlockLayout for the current block. The view model comes
 * from the given ViewModelStore. Each bind starts the view model's one-time genre load.
 */
package ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.ViewModelStore
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSimpleGenreList
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.itemViewModel
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup
import ru.calvovel.android.slider.databinding.SliderComposeContainerBinding

class SimpleGenreListViewHolder(
    internal val contentView: HomepageBlockViewGroup<SliderComposeContainerBinding>,
    override val homeTab: HomeTab
) : BlockViewHolder<
    BlockLoadedState.SimpleGenreListLoadedState,
    SimpleGenreListBlockViewmodel,
    ContentBlockSimpleGenreList
>(contentView){

    init {
        contentView.contentAsync.whenBindingReady { binding ->
            with(binding) {
                // setContent runs only inside the whenBindingReady callback, because it needs the
                // binding's compose container.
                this.composeContainer.setContent {
                    // collectAsState recomposes this content each time blockStateFlow emits a new
                    // block model.
                    val blockUiModel by blockStateFlow.collectAsState()
                    // Drawn once a block is bound; the block view event of a list holder comes
                    // from BlockViewHolder, so the compose wrapper gets no parent bounds.
                    blockUiModel?.contentBlock?.let { block ->
                        SimpleGenreListBlockLayout(
                            viewmodel = viewModel,
                            homeTab = homeTab,
                            contentBlock = block,
                            parentBoundsProvider = { Rect.Zero }
                        )
                    }
                }
            }
        }
    }

    override fun provideViewModel(
        viewModelStore: ViewModelStore,
        block: ContentBlockSimpleGenreList
    ): SimpleGenreListBlockViewmodel {
        // The view model is found by its type in the store, and the block argument plays no part
        // in the lookup.
        return itemViewModel<SimpleGenreListBlockViewmodel>(viewModelStore).value
    }

    override fun onBind(
        viewModel: SimpleGenreListBlockViewmodel,
        position: Int,
        payloads: List<Any>,
        item: ContentBlockSimpleGenreList,
        lazyListState: LazyListState?
    ) {
        // super runs first, then firstLoad. firstLoad returns early once a LoadedBlock is held, so
        // rebinding to the same view model does not fetch again.
        super.onBind(viewModel, position, payloads, item, lazyListState)
        viewModel.firstLoad(item)
    }

    // Left empty: this holder does no work on the loaded, error or loading callbacks.
    override fun onContentLoaded(
        viewModel: SimpleGenreListBlockViewmodel,
        content: BlockLoadedState.SimpleGenreListLoadedState
    ) {

    }

    override fun onError(
        viewModel: SimpleGenreListBlockViewmodel,
        networkFailure: CommonNetworkFailure
    ) {

    }

    override fun onLoading(viewModel: SimpleGenreListBlockViewmodel) {
    }
}
