/*
 * Shows one art slider block in the home page list. Each bind asks the view model to load arts.
 * The base class then calls onLoading, onContentLoaded or onError, which switch the view group
 * between its loading, content and error views. The content is a compose view that collects the
 * block and content state flows, so it redraws whenever either one emits. All click callbacks,
 * including retry, read contentBlock when the event fires, so they act on whichever block is bound
 * at that moment.
 */
package ru.calvovel.android.shared.homepage.ui.holders.art

import android.os.Parcelable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.collections.immutable.PersistentList
import kotlin.LazyThreadSafetyMode
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.StatefulViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.itemViewModel
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.databinding.StoreMainTabBookListUpdatedBinding
import ru.calvovel.android.slider.view.HorizontalBookListView

/**
 * Shows one art slider block: the slider is drawn in the content's compose view from the bound
 * block and its loaded arts.
 */
internal class ArtSliderViewHolder(
    private val view: HomepageBlockViewGroup<StoreMainTabBookListUpdatedBinding>,
    override val homeTab: HomeTab
): BlockViewHolder<BlockLoadedState.ArtSliderLoadedState, ArtSliderHolderViewModel, ContentBlockSlider>(
    view
), StatefulViewHolder {

    override var state: Parcelable? = null
    /**
     * Built on first access only, as a horizontal layout manager that is not reversed.
     * LazyThreadSafetyMode.NONE skips locking, so this must only be read from one thread.
     */
    override val layoutManager: RecyclerView.LayoutManager by lazy(LazyThreadSafetyMode.NONE)  {
        LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    init {
        // The error view's retry loads the bound block again.
        view.setRetryButtonClickListener {
            // contentBlock is read when the click happens, not at init, so retry reloads the block
            // bound at that time.
            viewModel.loadArts(contentBlock)
        }

        // Content is bound asynchronously; the slider is drawn in the content's compose view
        // from the bound block and its loaded arts.
        view.contentAsync.whenBindingReady { binding ->
            binding.composable.setContent {
                // collectAsState recomposes this content each time the flow emits a new value.
                val blockUiModel by blockStateFlow.collectAsState()
                val loaded by contentStateFlow.collectAsState()
                // Values read through a by delegate cannot be smart-cast, so plain local copies
                // are taken before the null check below.
                val block = blockUiModel?.contentBlock
                val content = loaded
                // Draws nothing until a block is bound and its arts are loaded.
                if (block != null && content != null) {
                    // Scroll position comes from the block model's list state when it has one.
                    // Otherwise a remembered state is used, which lasts only while this
                    // composition does. Missing titles and subtitles become empty strings.
                    ViewHolderUi(
                        title = block.titleRes?.let { stringResource(it) } ?: block.title.orEmpty(),
                        subTitle = block.subTitle.orEmpty(),
                        list = content.artList,
                        state = blockUiModel?.lazyListState ?: rememberLazyListState(),
                    )
                }
            }
        }
    }

    @Composable
    private fun ViewHolderUi(
        title: String,
        subTitle: String,
        list: PersistentList<ArtSliderTileItem>,
        state: LazyListState,
    ) {
        // Every callback reads contentBlock lazily. A click after a rebind therefore reports the
        // newly bound block.
        HorizontalBookListView(
            title = title,
            subtitle = subTitle,
            items = list,
            onAllBooksClick = { titleClick -> viewModel.openList(contentBlock, homeTab, titleClick) },
            onFavouriteClick = { item ->
                viewModel.onFavouriteToggleClick(item, homeTab.sourceInternal, null, contentBlock.contentUrl)
            },
            onBookItemClick = { item, position -> viewModel.openBook(item, position, homeTab, contentBlock) },
            onLongTap = { item ->
                viewModel.onLongTap(item, contentBlock.contentType ?: ContentType.NONE, contentBlock.contentUrl)
            },
            lazyListState = state
        )
    }

    override fun onContentLoaded(
        viewModel: ArtSliderHolderViewModel,
        content: BlockLoadedState.ArtSliderLoadedState,
    ) {
        // The content view is shown before the render report, so the report refers to tiles that
        // are actually visible.
        view.showContent()
        // post puts the report on the view's message queue, so it runs after the current work on
        // the main thread has finished.
        view.post {
            viewModel.onRecyclerItemsRender()
        }
    }

    /**
     * The failure details are not used; only the error view is shown, and its retry button is
     * wired up in init.
     */
    override fun onError(viewModel: ArtSliderHolderViewModel, networkFailure: CommonNetworkFailure) {
        view.showError()
    }

    /**
     * The block is handed to Koin as an injection parameter, and .value resolves the lazy view
     * model immediately.
     */
    override fun provideViewModel(
        viewModelStore: ViewModelStore,
        block: ContentBlockSlider,
    ): ArtSliderHolderViewModel = itemViewModel<ArtSliderHolderViewModel>(viewModelStore) {
        parametersOf(block)
    }.value

    override fun onLoading(viewModel: ArtSliderHolderViewModel) {
        view.showLoading()
    }

    override fun onBind(
        viewModel: ArtSliderHolderViewModel,
        position: Int,
        payloads: List<Any>,
        item: ContentBlockSlider,
        lazyListState: LazyListState?,
    ) {
        // The base bind runs first. Loading then starts for this item on every bind, including
        // rebinds that carry only payloads.
        super.onBind(viewModel, position, payloads, item, lazyListState)

        viewModel.loadArts(item)
    }
}
