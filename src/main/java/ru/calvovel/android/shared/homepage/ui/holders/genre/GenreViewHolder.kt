/*
 * Shows one homepage genre block in a RecyclerView row: a title, optional subgenre chips and a
 * horizontal book list, drawn with Compose inside a view group that switches among loading,
 * content and error views. Binding an item asks the view model to load data, and the onLoading,
 * onError and onContentLoaded callbacks only change which of those views is visible. The Compose
 * content observes the block state flow and the content state flow, and it draws only when both
 * hold values. Every click is passed to the view model together with the home tab and the current
 * content block.
 */
package ru.calvovel.android.shared.homepage.ui.holders.genre

import android.os.Parcelable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.block.list.compose.SliderShimmerWithTopTabs
import ru.calvovel.android.shared.homepage.ui.holders.StatefulViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreViewHolderUiTestTags.GENRE_VIEW_HOLDER_UI_SCREEN_ROOT_TAG
import ru.calvovel.android.shared.homepage.ui.holders.itemViewModel
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup
import ru.calvovel.android.slider.R
import ru.calvovel.android.slider.databinding.StoreMainTabGenreListBinding
import ru.calvovel.android.slider.view.HorizontalBookListView
import ru.calvovel.android.slider.view.HorizontalSubGenreChipList
import ru.calvovel.android.slider.view.SliderTitle
import java.util.Locale

class GenreViewHolder(
    internal val blockView: HomepageBlockViewGroup<StoreMainTabGenreListBinding>,
    override val homeTab: HomeTab
) : BlockViewHolder<
    BlockLoadedState.GenreSliderLoadedState,
    GenreHolderViewModel,
    ContentBlockGenre>(blockView), StatefulViewHolder {

    override var state: Parcelable? = null

    /**
     * The manager is created on first access to layoutManager. LazyThreadSafetyMode.NONE adds no
     * locking, so it must be read from one thread only.
     */
    private val layoutManagerLazy = lazy(LazyThreadSafetyMode.NONE) {
        LinearLayoutManager(
            blockView.context,
            LinearLayoutManager.HORIZONTAL,
            false,
        )
    }

    override val layoutManager: LinearLayoutManager
        get() = layoutManagerLazy.value

    init {
        // The content binding may be inflated later, so the block is drawn only once it is
        // ready, from the bound block and its loaded genre data.
        blockView.contentAsync.whenBindingReady { binding ->
            binding.composable.setContent {
                val blockUiModel by blockStateFlow.collectAsState()
                val loaded by contentStateFlow.collectAsState()
                val block = blockUiModel?.contentBlock
                val content = loaded
                // If either flow holds null, nothing is drawn in the content view.
                if (block != null && content != null) {
                    // The list state comes from the block UI model when that model has one, so
                    // scroll position belongs to the model rather than to this composition.
                    // Otherwise a remembered local state is used.
                    ViewHolderUi(
                        block.title,
                        content.genreBlockData,
                        blockUiModel?.lazyListState ?: rememberLazyListState()
                    )
                }
            }
        }
        // While loading, the shimmer shows the block title, or an empty string if no block is
        // bound. Nothing is set if the loading layout has no composable view.
        blockView.loading.findViewById<ComposeView>(R.id.composable)?.setContent {
            SliderShimmerWithTopTabs(blockStateFlow.collectAsState().value?.contentBlock?.title.orEmpty(), null)
        }
        // A retry click only switches the block back to its loading view.
        blockView.setRetryButtonClickListener {
            blockView.showLoading()
        }
    }

    @Composable
    fun ViewHolderUi(title: String, data: GenreBlockData, listState: LazyListState) {
        Column(
            modifier = Modifier
                .testTag(GENRE_VIEW_HOLDER_UI_SCREEN_ROOT_TAG)
        ) {
            LitresSpacer(12.dp)

            SliderTitle(
                title = title.replaceFirstChar {
                    // Only the first character is capitalised, using the default locale. For
                    // example, "detective fiction" becomes "Detective fiction", an already
                    // capitalised title is left unchanged and an empty title stays empty.
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                },
                onAllButtonClick = { viewModel.openMoreGenre(homeTab, contentBlock, true) }
            )

            // When there are no subgenres, both the chip row and its spacer are left out.
            if (data.subgenreList.isNotEmpty()) {
                LitresSpacer(12.dp)
                HorizontalSubGenreChipList(
                    itemsList = data.subgenreList,
                    onGenreClick = { genre -> viewModel.openGenre(genre, contentBlock) },
                    4
                )
            }

            // The list header passes its own title-click flag through, while the title's "all"
            // button always passes true.
            HorizontalBookListView(
                Modifier,
                null,
                null,
                items = data.arts,
                onAllBooksClick = { titleClick -> viewModel.openMoreGenre(homeTab, contentBlock, titleClick) },
                onFavouriteClick = { item ->
                    viewModel.onFavouriteToggleClick(item, homeTab.sourceInternal, null, contentBlock.topArtsUrl)
                },
                onBookItemClick = { item, position -> viewModel.openBook(item, position, homeTab, contentBlock) },
                lazyListState = listState
            )
        }
    }

    override fun onContentLoaded(
        viewModel: GenreHolderViewModel,
        content: BlockLoadedState.GenreSliderLoadedState,
    ) {
        restoreRecyclerState()
        // With an empty art list the content view is never shown, so the block stays in its
        // current loading or error view.
        if (content.genreBlockData.arts.isNotEmpty()) {
            blockView.showContent()
        }
        // Posted so the render is reported after the current layout pass instead of during it.
        blockView.post { viewModel.onRecyclerItemsRender() }
    }

    override fun onError(viewModel: GenreHolderViewModel, networkFailure: CommonNetworkFailure) {
        blockView.showError()
    }

    override fun onLoading(viewModel: GenreHolderViewModel) {
        blockView.showLoading()
    }

    override fun provideViewModel(
        viewModelStore: ViewModelStore,
        block: ContentBlockGenre,
    ): GenreHolderViewModel =
        itemViewModel<GenreHolderViewModel>(viewModelStore).value

    override fun onBind(
        viewModel: GenreHolderViewModel,
        position: Int,
        payloads: List<Any>,
        item: ContentBlockGenre,
        lazyListState: LazyListState?
    ) {
        // The base binding runs first, before loadData is asked to fetch this item's data.
        super.onBind(viewModel, position, payloads, item, lazyListState)

        viewModel.loadData(item)
    }

    companion object
}
