package ru.calvovel.android.shared.homepage.ui.holders.art

import android.os.Parcelable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.collections.immutable.PersistentList
import kotlin.LazyThreadSafetyMode
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.StatefulViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.itemViewModel
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.R
import ru.calvovel.android.slider.databinding.StoreMainTabBookListUpdatedBinding
import ru.calvovel.android.slider.view.HorizontalBookListView

/**
 * Shows one art slider block. Before a load is shown it draws the slider inside the loading view's
 * compose container, straight from viewModel.loadedBlock.
 */
internal class ArtSliderViewHolder(
    private val view: HomepageBlockViewGroup<StoreMainTabBookListUpdatedBinding>,
    override val homeTab: HomeTab
): BlockViewHolder<BlockLoadedState.ArtSliderLoadedState, ArtSliderHolderViewModel, ContentBlockSlider>(
    view
), StatefulViewHolder {

    override var state: Parcelable? = null
    /**
     * Created once per holder and reused on every bind. NONE skips locking, so the first read must
     * happen on the main thread.
     */
    override val layoutManager: RecyclerView.LayoutManager by lazy(LazyThreadSafetyMode.NONE)  {
        LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    init {
        view.loading.findViewById<ComposeView>(R.id.composeContainer)?.setContent {
            val loadedBlock by viewModel.loadedBlock.collectAsState()
            // Draws nothing until a loaded block exists. The casts assume a loaded block here is
            // always a slider holding ArtSliderLoadedState, and a different type throws
            // ClassCastException.
            loadedBlock?.let { loaded ->
                val block = loaded.block as ContentBlockSlider
                ViewHolderUi(
                    title = block.titleRes?.let { stringResource(it) } ?: block.title.orEmpty(),
                    subTitle = block.subTitle.orEmpty(),
                    list = (loaded.content as BlockLoadedState.ArtSliderLoadedState).artList,
                    state = rememberLazyListState(),
                )
            }
        }

        // The error view may be inflated asynchronously, so the retry click is attached only once
        // it exists.
        view.errorBlockAsync.whenViewReady { binding ->
            binding.errorBlock.setOnClickListener {
                viewModel.retry()
            }
        }

        // Content is bound asynchronously as well. Attaching the shared manager here keeps its
        // scroll state across rebinds.
        view.contentAsync.whenBindingReady { binding ->
            binding.blockRecycler.layoutManager = layoutManager
        }
    }

    @Composable
    private fun ViewHolderUi(
        title: String,
        subTitle: String,
        list: PersistentList<ArtSliderTileItem>,
        state: LazyListState,
    ) {
        HorizontalBookListView(
            title = title,
            subTitle = subTitle,
            artTiles = list,
            onActionTile = { viewModel.action(it, homeTab) },
            onLongClickItem = { viewModel.contextMenuItemClick(it, homeTab) },
            onBookmarkAction = { itemId, isInBookmarks ->
                viewModel.bookmarkAction(itemId, isInBookmarks, homeTab)
            },
            onArtCardShown = { viewModel.onArtCardShown(it) },
            lazyListState = state
        )
    }

    override fun onContentLoaded(
        viewModel: ArtSliderHolderViewModel,
        content: BlockLoadedState.ArtSliderLoadedState,
    ) {
        view.showContent()
        // Posting defers the callback until after the switch to the content view has been queued,
        // so the view model hears about it only after it is visible.
        view.post {
            viewModel.onContentShown()
        }
    }

    override fun onError(viewModel: ArtSliderHolderViewModel, networkFailure: CommonNetworkFailure) {
        view.showError()
        // The same deferral as for content, applied after the error view is shown.
        view.post {
            viewModel.onErrorShown()
        }
    }

    override fun provideViewModel(
        viewModelStore: ViewModelStore,
        block: ContentBlockSlider,
    ): ArtSliderHolderViewModel = itemViewModel<ArtSliderHolderViewModel>(viewModelStore) {
        // The block is passed to the view model factory, so each block gets its own view model.
        parametersOf(block)
    }

    override fun onLoading(viewModel: ArtSliderHolderViewModel) {
        view.showLoading()
    }

    override fun onBind(
        viewModel: ArtSliderHolderViewModel,
        position: Int,
        payloads: MutableList<Any>,
        item: ContentBlockSlider,
        lazyListState: LazyListState?,
    ) {
        super.onBind(viewModel, position, payloads, item, lazyListState)

        // Runs after the base bind on every bind, so loadArts must tolerate repeated calls for the
        // same item.
        viewModel.loadArts(item)
    }
}
