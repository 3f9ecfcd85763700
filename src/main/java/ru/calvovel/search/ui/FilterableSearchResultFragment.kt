package ru.calvovel.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.ext.android.inject
import ru.calvovel.android.book.sync.position.api.external.launcher.LoadSyncedBookLauncher
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible
import ru.calvovel.android.errorblock.FullScreenLoadingErrrorDelegateAdapter
import ru.calvovel.android.errorblock.FullScreenLoadingProgressDelegateAdapter
import ru.calvovel.android.errorblock.LoadingErrorListFooterAdapter
import ru.calvovel.android.filters.presentation.adapters.fastfilterschip.FastFilterItem
import ru.calvovel.android.filters.presentation.adapters.fastfilterschip.FastFiltersDelegateAdapter
import ru.calvovel.android.presentation.items.search.newTiles.TilesCollectionItem
import ru.calvovel.android.presentation.items.search.newTiles.TilesGenreItem
import ru.calvovel.android.presentation.items.search.newTiles.TilesPersonItem
import ru.calvovel.android.presentation.items.search.newTiles.TilesSeriesItem
import ru.calvovel.android.presentation.items.search.newTiles.TilesTagItem
import ru.calvovel.android.presentation.viewholders.AuthorAdapterNew
import ru.calvovel.android.presentation.viewholders.CollectionAdapterNew
import ru.calvovel.android.presentation.viewholders.GenreAdapterNew
import ru.calvovel.android.presentation.viewholders.HeaderAdapter
import ru.calvovel.android.presentation.viewholders.SearchCorrectionAdapter
import ru.calvovel.android.presentation.viewholders.SearchEmptyAdapter
import ru.calvovel.android.presentation.viewholders.SeriesAdapter
import ru.calvovel.android.presentation.viewholders.TagAdapterNew
import ru.calvovel.android.tiles.R as TilesR
import ru.calvovel.android.tiles.event.UiEffect
import ru.calvovel.android.tiles.presentation.TilesAdapterDelegate
import ru.calvovel.android.tiles.presentation.model.TilesBookItem
import ru.calvovel.android.tiles.viewholder.ext.setupForTiles
import ru.calvovel.android.tiles.viewholder.factory.CollectionViewHolderCreator
import ru.calvovel.android.tiles.viewholder.factory.SeriesViewHolderCreator
import ru.calvovel.search.databinding.FragmentFilterableSearchResultBinding
import ru.calvovel.search.di.SearchDependencyProvider

/**
 * One results page of the search tab: the list of one search type with its fast filters. The view
 * model is the search tab's one, resolved from the parent fragment's store.
 */
class FilterableSearchResultFragment : BaseFragment(), FastFiltersDelegateAdapter.FastFacetsClickListener {

    internal val viewModel: FilterableSearchViewModel by lazy(LazyThreadSafetyMode.NONE) {
        FilterableSearchResultFragmentSpecialInlinedViewModelDefaultClosure(
            this,
            null,
            FilterableSearchResultFragmentViewModelClosure2(
                0,
                this,
                FilterableSearchResultFragment::class.java,
                "requireParentFragment",
                "requireParentFragment()Landroidx/fragment/app/Fragment;",
                0
            ),
            null,
            null,
        ).invoke()
    }

    private val bookViewHolderProvider: BookViewHolderProvider by inject()
    private val searchDependencyProvider: SearchDependencyProvider by inject()
    private val loadSyncedBookLauncher: LoadSyncedBookLauncher by inject()
    private val seriesViewHolderCreator: SeriesViewHolderCreator by inject()
    private val collectionViewHolderCreator: CollectionViewHolderCreator by inject()

    /**
     * Required argument: a fragment built without newInstance crashes here on first access.
     */
    val searchTypeScreen: SearchTypeScreen by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getSerializable(ARG_SEARCH_TYPE_SCREEN) as SearchTypeScreen
    }

    internal val resultsAdapter: CompositeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        val userEventCallback = viewModel.userEventCallback
        CompositeAdapter.Builder()
            .add(TilesAdapterDelegate(userEventCallback, SourceInternal.SearchResults))
            .add(AuthorAdapterNew(userEventCallback))
            .add(GenreAdapterNew(userEventCallback))
            .add(TagAdapterNew(userEventCallback))
            .add(SeriesAdapter(userEventCallback, seriesViewHolderCreator))
            .add(CollectionAdapterNew(userEventCallback, collectionViewHolderCreator))
            .add(HeaderAdapter())
            .add(SearchCorrectionAdapter())
            .add(SearchEmptyAdapter())
            .add(FullScreenLoadingProgressDelegateAdapter())
            .add(FullScreenLoadingErrrorDelegateAdapter {
                viewModel.loadInitialDataForAScreenTypeIfNeeded(searchTypeScreen)
            })
            // The retry of a failed page always loads, past the paging guard.
            .add(LoadingErrorListFooterAdapter { viewModel.loadMore(searchTypeScreen, true) })
            .build()
    }

    private val fastFiltersAdapter: CompositeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CompositeAdapter.Builder().add(FastFiltersDelegateAdapter(this)).build()
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    internal var binding: FragmentFilterableSearchResultBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentFilterableSearchResultBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        val maxSpanSize = resources.getInteger(TilesR.integer.tiles_list_layout_max_span)
        binding.rvSearchresults.setupForTiles(requireContext(), RecyclerView.VERTICAL, object : GridLayoutManager.SpanSizeLookup() {
            // Tiles take one span each; headers, corrections, placeholders and footers take the
            // whole row.
            override fun getSpanSize(position: Int): Int =
                when (binding.rvSearchresults.adapter?.getItemViewType(position)) {
                    TilesBookItem::class.java.hashCode(),
                    TilesPersonItem::class.java.hashCode(),
                    TilesGenreItem::class.java.hashCode(),
                    TilesTagItem::class.java.hashCode(),
                    TilesSeriesItem::class.java.hashCode(),
                    TilesCollectionItem::class.java.hashCode() -> 1
                    else -> maxSpanSize
                }
        })
        searchDependencyProvider.configRecyclerViewPool(activity, binding.rvSearchresults)
        binding.rvSearchresults.adapter = resultsAdapter
        binding.rvSearchresults.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
                viewModel.onItemsScroll(layoutManager.findFirstCompletelyVisibleItemPosition(), searchTypeScreen)
                // The next page is asked for once the last row is in sight; the view model skips
                // the request while a page is loading or none is left.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
                    viewModel.loadMore(searchTypeScreen)
                }
            }
        })
        binding.rvFastFilters.adapter = fastFiltersAdapter
        binding.filtersButton.setOnClickListener { viewModel.onAllFiltersButtonClick() }

        // A state without results for this page maps to null and is dropped before the list.
        FilterableSearchResultFragmentSubscribeToStateInlinedMapClosure(viewModel.uiState, this)
            .filterNotNull()
            .observe(
                viewLifecycleOwner,
                Lifecycle.State.STARTED,
                FilterableSearchResultFragmentSubscribeToStateInlinedObserveClosure<ChildSearchResultContent>(this)
            )
        viewModel.uiEffectFlow.observe(
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
            FilterableSearchResultFragmentSubscribeToEventsInlinedObserveDefaultClosure<UiEffect>(this)
        )
        viewModel.loadInitialDataForAScreenTypeIfNeeded(searchTypeScreen)
    }

    override fun onFastFacetClick(clickedFilterItem: FastFilterItem) {
        viewModel.onFastFilterClick(clickedFilterItem, searchTypeScreen)
    }

    internal fun onNewFastFiltersData(content: ChildSearchResultContent) {
        val binding = binding ?: return
        val filtersUiState = content.filtersUiState
        // Filters apply to the book results only, so the other pages never show the holder.
        if (searchTypeScreen == SearchTypeScreen.ALL_BOOKS) {
            binding.clFastFiltersHolder.visible()
        } else {
            binding.clFastFiltersHolder.gone()
        }
        fastFiltersAdapter.submitList(filtersUiState.fastFilters)
        if (filtersUiState.enabledFiltersCount > 0) {
            binding.tvFiltersCounter.text = filtersUiState.enabledFiltersCount.toString()
            binding.tvFiltersCounter.visible()
        } else {
            binding.tvFiltersCounter.gone()
        }
    }

    internal fun onUIEffect(effect: UiEffect) {
        when (effect) {
            is UiEffect.OpenBook -> context?.let {
                bookViewHolderProvider.openBook(it, effect.bookInfo.hubId, null)
            }
            is UiEffect.OpenAudiobook -> context?.let {
                bookViewHolderProvider.playBook(
                    it,
                    effect.bookInfo,
                    effect.forFragment,
                    effect.openPlayer,
                    SourceInternal.SearchResults
                )
            }
            is UiEffect.PauseAudiobook -> viewModel.pauseBook()
            is UiEffect.OpenFakeBook -> loadSyncedBookLauncher.launch(effect.bookInfo.hubId, SourceInternal.SearchResults)
            is UiEffect.ShowToast -> showSnack(effect.text)
            is UiEffect.DeleteBook -> context?.let { bookViewHolderProvider.deleteFiles(effect.bookInfo, it) }
            is UiEffect.OpenTextBookInReadApp -> searchDependencyProvider.tryRunRead(effect.bookId)
            is UiEffect.AddBookToArchive -> activity?.let {
                bookViewHolderProvider.putToArchive(effect.bookId, it, false)
            }
            else -> Unit
        }
    }

    companion object {
        private const val ARG_SEARCH_TYPE_SCREEN = "ARG_SEARCH_TYPE_SCREEN"

        fun newInstance(searchTypeScreen: SearchTypeScreen): FilterableSearchResultFragment =
            FilterableSearchResultFragment().apply {
                arguments = bundleOf(ARG_SEARCH_TYPE_SCREEN to searchTypeScreen)
            }
    }
}
