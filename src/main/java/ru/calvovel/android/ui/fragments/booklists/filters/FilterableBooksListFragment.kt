/*
 * Shows a list of books for a list URL, with a row of quick filter chips, a sorting control and a
 * button that asks the view model to open the full filters screen. Arguments built by the
 * companion's getArguments feed lazy properties. onCreate builds the view model in a Koin scope
 * keyed by the list name, before the base class's onCreate. onViewCreated binds the layout, wires
 * clicks and starts collecting the view model's filters state and events. onNewFiltersData redraws
 * the header for one filters state, and facets picked on the filters screen return as a fragment
 * result keyed by the list URL.
 */
package ru.calvovel.android.ui.fragments.booklists.filters

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.core.scope.Scope
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.viewmodel.factory.KoinViewModelFactory
import ru.calvovel.android.core.models.FacetedUrl
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.core.models.domain.ListContentType
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.databinding.FragmentFilterableBookListBinding
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible
import ru.calvovel.android.filters.domain.FacetsList
import ru.calvovel.android.filters.presentation.adapters.fastfilterschip.FastFiltersDelegateAdapter
import ru.calvovel.android.filters.presentation.adapters.sorting.SortingIconDelegateAdapter
import ru.calvovel.android.filters.presentation.adapters.sorting.SortingIconItem
import ru.calvovel.android.filters.presentation.allfilters.FiltersFragment
import ru.calvovel.android.ui.fragments.booklists.base.foundation.BaseBookListFoundationFragment

/**
 * Open so subclasses can replace initViewModel; items are BookInfoDomain.
 */
open class FilterableBooksListFragment : BaseBookListFoundationFragment<BookInfoDomain>() {
    /**
     * Assigned in initViewModel, so any read before onCreate throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var bookListViewModel: FilterableBooksListViewModel

    /**
     * Lazy without locking, since only main-thread lifecycle code reads it. Throws if the
     * arguments or the URL are missing; newInstance always stores one.
     */
    val url: ArtListUrlData by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<ArtListUrlData>("ARG_URL_LIST_BOOK_ITEM")!!
    }
    /**
     * Null when the argument is absent; listName and the scope id each fall back differently.
     */
    val name: String? by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("ARG_NAME_LIST_BOOK_ITEM") }
    /**
     * Only "TEXT" and "ICON" change the header in onNewFiltersData; null or any other value shows
     * neither the filters button nor the sorting icon.
     */
    private val sortingUiType: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("ARG_SORTING_UI_TYPE")
    }
    private val swipeRefreshEnabled: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        // getBoolean gives false when the key is missing, so refresh stays off by default.
        requireArguments().getBoolean("ARG_SWIPE_REFRESH_ENABLED")
    }
    val contentType: ListContentType by lazy(LazyThreadSafetyMode.NONE) {
        // Missing or wrongly typed content type falls back to NONE rather than failing.
        arguments?.getSerializable("ARG_CONTENT_TYPE_FOUNDATION_LIST_BOOK_ITEM") as? ListContentType
            ?: ContentType.NONE
    }
    /**
     * Built on first use in onViewCreated, after bookListViewModel is set; both delegates receive
     * the view model.
     */
    private val fastFiltersAdapter: CompositeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CompositeAdapter().apply {
            addDelegate(SortingIconDelegateAdapter(bookListViewModel))
            addDelegate(FastFiltersDelegateAdapter(bookListViewModel))
        }
    }
    /**
     * Non-null only between onViewCreated and onDestroyView; binding throws outside that window.
     */
    private var _binding: FragmentFilterableBookListBinding? = null
    private val binding: FragmentFilterableBookListBinding
        get() = _binding!!
    /**
     * A null name gives "book_list" here, while the scope id uses an empty string instead.
     */
    override val listName: String
        get() = name ?: "book_list"
    override val scope: Scope by lazy {
        // The Koin scope id is the list name, so two fragments with the same name, or both with no
        // name (empty id), share one scope.
        // The list view models' scope (FilterableBooksListViewModel stands there, as for the compose list).
        getKoin().getOrCreateScope(name.orEmpty(), named("homepage_tab_list_scope"))
    }
    /**
     * Layout whose views FragmentFilterableBookListBinding.bind expects in onViewCreated.
     */
    override fun getLayoutId(): Int =
        R.layout.fragment_filterable_book_list

    /**
     * Scoped to this fragment, so the instance survives configuration changes for as long as the
     * fragment does.
     */
    open fun initViewModel() {
        bookListViewModel = viewModels<FilterableBooksListViewModel>(
            ownerProducer = { this },
            // Koin builds it in the list's scope, from the list's URL (with its facets), content type and name.
            factoryProducer = {
                KoinViewModelFactory(FilterableBooksListViewModel::class, scope, null) {
                    // A URL that is not a FacetedUrl starts with an empty facets list. The view
                    // model gets listName, so with no name it sees "book_list" while the scope id
                    // is empty.
                    parametersOf(FilterableBooksListViewModel.createUrl(url, (url as? FacetedUrl)?.facetsList ?: emptyList()), contentType, listName)
                }
            }
        ).value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so bookListViewModel is already assigned when the base
        // class's onCreate runs.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun initToolbar() {

    }

    override fun onDestroyView() {
        // Cleared first, so nothing reached from super.onDestroyView can use a view that is being
        // torn down.
        _binding = null
        super.onDestroyView()
        listName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view that was already inflated rather than inflating a new one.
        _binding = FragmentFilterableBookListBinding.bind(view)
        (mRecyclerView.layoutManager as LinearLayoutManager).recycleChildrenOnDetach = false

        // Layout changes in containerView animate only there, not in its parents.
        containerView.layoutTransition.setAnimateParentHierarchy(false)
        binding.swipeRefreshLayout.isEnabled = swipeRefreshEnabled
        binding.rvFastFilters.adapter = fastFiltersAdapter
        // Each tap opens a new bottom sheet.
        binding.tvSorting.setOnClickListener {
            showBottomSheet()
        }
        // Delivers states only while the view lifecycle is at least STARTED.
        bookListViewModel.filtersUiState.observe(
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
            FilterableBooksListFragmentSubscribeToFastFiltersInlinedObserveDefaultClosure(this)
        )
        // The coroutine is cancelled when the view is destroyed, because it runs in the view
        // lifecycle's scope.
        viewLifecycleOwner.lifecycleScope.launch(block = FilterableBooksListFragmentSubscribeToUiEventsClosure(this))
        binding.filtersButton.setOnClickListener {
            bookListViewModel.openFilters()
        }
        // Registered on the activity's manager with the list URL as the key. A later registration
        // with the same key replaces this one, and nothing is registered when there is no
        // activity.
        activity?.supportFragmentManager?.setFragmentResultListener(
            bookListViewModel.getStringUrl(),
            this
        ) { _, bundle ->
            // The filters screen sends the facets chosen there under the list's url.
            bundle.getParcelable<FacetsList>(FiltersFragment.RESULT_KEY_FILTERS_RESULT)
                ?.let(bookListViewModel::onNewFiltersReceived)
        }
    }

    /**
     * Example: "ICON" with chips [a, b] submits [SortingIconItem(0), a, b] and hides the button
     * and counter. "TEXT" with three enabled filters shows the button and a counter reading "3".
     */
    internal fun onNewFiltersData(data: FilterableBooksListViewModel.FiltersUiState.Data) {
        if (sortingUiType == "TEXT") {
            binding.filtersButton.visible()
        } else {
            binding.filtersButton.gone()
        }
        binding.rvFastFilters.isVisible = data.isFastFiltersVisible
        val sortingItems = if (sortingUiType == "ICON") listOf(SortingIconItem(0)) else emptyList()
        fastFiltersAdapter.submitList(sortingItems + data.fastFilters)
        val tvFiltersCounter = binding.tvFiltersCounter
        if (data.enabledFiltersCount > 0 && sortingUiType == "TEXT") {
            tvFiltersCounter.text = data.enabledFiltersCount.toString()
            tvFiltersCounter.visible()
        } else {
            tvFiltersCounter.gone()
        }
        // Data with any type other than TEXT changes nothing here, so the previous constraints and
        // sorting label stay as they were.
        when (data.sortingState) {
            is FilterableBooksListViewModel.SortingState.None -> {
                // Filters button goes to the start of the holder, the counter right after it
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.clFastFiltersHolder)
                constraintSet.connect(
                    binding.filtersButton.id,
                    ConstraintSet.START,
                    binding.clFastFiltersHolder.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    binding.tvFiltersCounter.id,
                    ConstraintSet.START,
                    binding.filtersButton.id,
                    ConstraintSet.END
                )
                // End constraints from the Data branch are removed so the pair is anchored only
                // from the start.
                constraintSet.clear(binding.filtersButton.id, ConstraintSet.END)
                constraintSet.clear(binding.tvFiltersCounter.id, ConstraintSet.END)
                // Restores the 16dp start margin that the Data branch sets to 0.
                constraintSet.setMargin(binding.filtersButton.id, ConstraintSet.START, 16.dpToPx())
                constraintSet.setMargin(binding.tvFiltersCounter.id, ConstraintSet.START, 6.dpToPx())
                constraintSet.applyTo(binding.clFastFiltersHolder)
                binding.tvSorting.gone()
            }
            is FilterableBooksListViewModel.SortingState.Data -> {
                if (sortingUiType == "TEXT") {
                    // Filters button and counter move to the end of the holder, after the sorting label
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.clFastFiltersHolder)
                    constraintSet.connect(
                        binding.filtersButton.id,
                        ConstraintSet.END,
                        binding.tvFiltersCounter.id,
                        ConstraintSet.START
                    )
                    // Start anchors are dropped so the pair hangs from the holder's end only.
                    constraintSet.clear(binding.filtersButton.id, ConstraintSet.START)
                    constraintSet.clear(binding.tvFiltersCounter.id, ConstraintSet.START)
                    constraintSet.setMargin(binding.filtersButton.id, ConstraintSet.START, 0)
                    // The counter sits 16dp from the holder's end, and the button's end is tied to
                    // the counter's start.
                    constraintSet.setMargin(binding.tvFiltersCounter.id, ConstraintSet.END, 16.dpToPx())
                    constraintSet.connect(
                        binding.tvFiltersCounter.id,
                        ConstraintSet.END,
                        binding.clFastFiltersHolder.id,
                        ConstraintSet.END
                    )
                    constraintSet.applyTo(binding.clFastFiltersHolder)
                    binding.tvSorting.visible()
                    // artsOrder.label is a string resource id, resolved here.
                    binding.tvSorting.text = getString(
                        (data.sortingState as FilterableBooksListViewModel.SortingState.Data).artsOrder.label)
                }
            }
        }
    }

    /**
     * Each call builds a new dialog and ComposeView, fed by the current sorting state.
     */
    internal fun showBottomSheet() {
        val dialog = BottomSheetDialog(requireContext())
        // The URL provides both the sorting options and the order currently chosen.
        val (sortingItems, selectedOrder) = url.sortingOptions()
        val composeView = ComposeView(requireContext())
        // The observer is bound to the dialog's lifecycle, so it stops when the dialog closes.
        bookListViewModel.filtersUiState.observe(
            dialog,
            Lifecycle.State.STARTED,
            FilterableBooksListFragmentShowBottomSheetLambdaInlinedObserveDefaultClosure0x1(
                composeView,
                this,
                dialog,
                selectedOrder,
                sortingItems
            )
        )
        // Content is set before show so the sheet opens already filled.
        dialog.setContentView(composeView)
        dialog.show()
    }

    companion object {
        /**
         * Keys match those read by the lazy properties above; the show-sorting and source-history
         * entries are not read by this class's own members. A null contentType is stored as null
         * and read back as ContentType.NONE.
         */
        fun getArguments(
            name: String?,
            artListUrlData: ArtListUrlData,
            contentType: ListContentType? = null,
            filterableBooksListUiDefaultArgs: FilterableBooksListUiDefaultArgs,
            sourceInternalHistory: SourceInternalHistory?,
        ): Bundle = bundleOf(
            "ARG_NAME_LIST_BOOK_ITEM" to name,
            "ARG_URL_LIST_BOOK_ITEM" to artListUrlData,
            "ARG_SHOW_SORTING_FOUNDATION_LIST_BOOK_ITEM" to filterableBooksListUiDefaultArgs.showSorting,
            "ARG_CONTENT_TYPE_FOUNDATION_LIST_BOOK_ITEM" to contentType,
            "ARG_SORTING_UI_TYPE" to filterableBooksListUiDefaultArgs.sortingUiType,
            "ARG_SWIPE_REFRESH_ENABLED" to filterableBooksListUiDefaultArgs.isSwipeRefreshEnabled,
            "ru.calvovel.android.EXTRA_SOURCE_INTERNAL_HISTORY" to sourceInternalHistory
        )

        /**
         * Unlike getArguments, sourceInternalHistory has a null default here.
         */
        fun newInstance(
            name: String?,
            artListUrlData: ArtListUrlData,
            contentType: ListContentType? = null,
            filterableBooksListUiDefaultArgs: FilterableBooksListUiDefaultArgs,
            sourceInternalHistory: SourceInternalHistory? = null,
        ): FilterableBooksListFragment {
            val fragmentArguments = getArguments(
                name,
                artListUrlData,
                contentType,
                filterableBooksListUiDefaultArgs,
                sourceInternalHistory
            )
            // Always creates this class itself, never a subclass.
            return FilterableBooksListFragment().apply {
                arguments = fragmentArguments
            }
        }
    }
}
