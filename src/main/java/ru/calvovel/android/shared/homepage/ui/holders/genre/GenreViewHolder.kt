package ru.calvovel.android.shared.homepage.ui.holders.genre

import android.os.Parcelable
import android.widget.Button
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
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
     * Created on first use from the main thread only, so no synchronisation is needed; the same
     * instance serves both the binding and the overridden property.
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
        // The content binding may be inflated later, so the tile list is set up only once it is
        // ready.
        blockView.contentAsync.whenBindingReady {
            it.genreTiles.run {
                layoutManager = layoutManagerLazy.value
                // Fixed size lets the list skip relayout when its adapter contents change.
                setHasFixedSize(true)
            }
        }
        blockView.loading.findViewById<ComposeView>(R.id.composable)?.setContent {
            CommonBlockSkeleton()
        }
        // Retry only switches the block to loading here; any reload has to come from whatever
        // observes that switch.
        blockView.errorBlockAsync.whenViewReady { errorView ->
            errorView.findViewById<Button>(R.id.retry_button).setOnClickListener {
                blockView.showLoading()
            }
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
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                },
                onTitleClick = ::onTitleClick
            )

            // The subgenre chips and their spacer are left out entirely when there are no
            // subgenres.
            if (data.subgenreList.isNotEmpty()) {
                LitresSpacer(12.dp)
                HorizontalSubGenreChipList(
                    itemsList = data.subgenreList,
                    onGenreClick = ::onCurrentGenreClick,
                    4
                )
            }

            HorizontalBookListView(
                Modifier,
                null,
                null,
                arts = data.arts,
                addToCartListener = ::addToCartListener,
                cartRemoveListener = ::cartRemoveListener,
                tapFavoriteListener = ::tapFavoriteListener,
                arListener = ::arListener,
                arListState = listState
            )
        }
    }

    override fun onContentLoaded(
        viewModel: GenreHolderViewModel,
        content: BlockLoadedState.GenreSliderLoadedState,
    ) {
        // The saved scroll position is restored before the content becomes visible, so the list
        // does not jump.
        restoreRecyclerState()
        // With no arts the block stays in its previous loading or error view instead of showing an
        // empty slider.
        if (content.genreBlockData.arts.isNotEmpty()) {
            blockView.showContent()
        }
        // Posted so the flag change runs after the current layout pass instead of during it.
        blockView.post { viewModel.toggleAdditionalStreamItemLayoutFlag() }
    }

    override fun onError(viewModel: GenreHolderViewModel, networkFailure: CommonNetworkFailure) {
        blockView.showError()
        // The error view and the flag reset happen together so tiles do not keep the extra layout
        // while the block shows an error.
        blockView.post { viewModel.toggleAdditionalStreamItemLayoutFlag(errorBlock = null) }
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
        payloads: MutableList<Any>,
        item: ContentBlockGenre,
        lazyListState: LazyListState?
    ) {
        super.onBind(viewModel, position, payloads, item, lazyListState)

        // Loading is requested on every bind, after the base class has bound the view model.
        viewModel.loadData(loadedBlock = item)
    }

    companion object
}
