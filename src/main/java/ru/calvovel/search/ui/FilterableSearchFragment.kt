/*
 * Switches the search screen between dashboard, suggestion list, full-screen loading, offline
 * error, empty result and tabbed result layouts by showing and hiding views held in the view
 * binding. The view model's uiState and events flows are collected only while the view is at least
 * STARTED, and the internal state methods each set the visibility of the views they control. Those
 * methods dereference binding with !!, so they may run only between onCreateView and
 * onDestroyView. Fragment results on the activity's fragment manager bring filter selections and
 * focus, reselect and revisit signals into the view model.
 */
package ru.calvovel.search.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import com.google.android.material.tabs.TabLayoutMediator
import ru.calvovel.android.analytic.manager.events.TabId
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.baseui.extended.LitresSnackbar
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible
import ru.calvovel.android.filters.domain.FacetsList
import ru.calvovel.android.filters.presentation.allfilters.FiltersFragment
import ru.calvovel.android.strings.R
import ru.calvovel.search.databinding.FilterableFragmentSearchBinding
import ru.calvovel.search.presentation.viewholders.suggest.NoveltyDoorAdapter
import ru.calvovel.search.presentation.viewholders.suggest.SearchSuggestAdapter
import ru.calvovel.search.presentation.viewholders.suggest.SearchSuggestHistoryAdapter
import ru.calvovel.search.presentation.viewholders.suggest.SearchSuggestPopularAdapter
import ru.calvovel.search.ui.compose.SearchDashboard

/**
 * A fragment which implements filterable search functionality.
 */
public class FilterableSearchFragment : BaseFragment() {

    /**
     * Built once per fragment instance on first use, with no locking, so it must be first touched
     * on the main thread. The fragment holds it, so it survives onDestroyView and is attached
     * again to each new RecyclerView.
     */
    private val suggestionsAdapter: CompositeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Adapters are added in the order novelty, history, suggest, popular; the view model is
        // the callback of each.
        CompositeAdapter.Builder()
            .add(NoveltyDoorAdapter(viewModel))
            .add(SearchSuggestHistoryAdapter(viewModel))
            .add(SearchSuggestAdapter(viewModel))
            .add(SearchSuggestPopularAdapter(viewModel))
            .build()
    }

    /**
     * Resolved on first access, with no locking, through the initializer object that receives this
     * fragment.
     */
    val viewModel: FilterableSearchViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        FilterableSearchFragmentSpecialInlinedViewModelDefaultClosure2(
            this,
            null,
            FilterableSearchFragmentSpecialInlinedViewModelDefaultClosure(this),
            null,
            null,
        )
    )

    /**
     * Non-null only from onCreateView until onDestroyView, so every !! on it outside that window
     * throws NullPointerException.
     */
    internal var binding: FilterableFragmentSearchBinding? = null

    /**
     * Kept so the previous mediator can be detached before a new pager adapter gets its own
     * mediator.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FilterableFragmentSearchBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so views are released
        // here. The mediator is dropped too because it references the tab layout and the pager.
        binding = null
        tabLayoutMediator = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts only once the view reaches STARTED, which comes after this method
        // returns, so state handlers always see the fully configured views below.
        viewModel.uiState.observe(
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
            FilterableSearchFragmentSubscribeToUiStateInlinedObserveDefaultClosure(this)
        )
        val binding = binding!!
        binding.composeView.setContent {
            // The input is wrapped in LitresTheme so it picks up the app colors and typography.
            LitresTheme { SearchQueryInputContent(this@FilterableSearchFragment)() }
        }
        // With no animator, replaced suggestion lists appear without change animations.
        binding.recyclerViewSearchSuggestions.itemAnimator = null
        binding.recyclerViewSearchSuggestions.adapter = suggestionsAdapter
        // Returning false leaves the touch unconsumed, so scrolling and item clicks still work
        // after the keyboard is hidden.
        binding.recyclerViewSearchSuggestions.setOnTouchListener { _, _ ->
            hideSoftKeyboard()
            false
        }
        // ViewPager2 keeps this many pages on each side of the current one alive. With 4, up to 9
        // result pages, the current one plus 4 on each side, stay created.
        binding.vpSearchResults.offscreenPageLimit = OFFSCREEN_PAGE_LIMIT
        // Swiping is disabled, so the page changes only when a tab is selected.
        binding.vpSearchResults.isUserInputEnabled = false
        binding.tlSearchResults.addOnTabSelectedListener(FilterableSearchFragmentSetupResultsViewPagerClosure1x1(this))
        viewModel.events.observe(
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
            FilterableSearchFragmentSubscribeToEventsInlinedObserveDefaultClosure(this)
        )
        binding.composeViewSearchDashboard.setContent {
            // A searched-today chip starts a search for its query.
            LitresTheme { SearchDashboard(onSearchedTodayClick = { query -> viewModel.loadDataForAQuery(query) }) }
        }
        // The request key is the string from viewModel.buildUrl(), so the filters screen must set
        // its result under that exact string on the activity's fragment manager. Registering again
        // with the same key replaces the earlier listener, and the listener is removed when the
        // view lifecycle is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(viewModel.buildUrl(),
            viewLifecycleOwner) { _, bundle ->
            // A missing key or a value of another type leaves the filters unchanged.
            bundle.getParcelable<FacetsList>(FiltersFragment.RESULT_KEY_FILTERS_RESULT)
                ?.let(viewModel::onNewFiltersListReceived)
        }
        // These three keys are literal strings that the sender must match exactly. The bundle is
        // ignored, because only the arrival of the result matters.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "FilterableSearchViewModelForAb.NEED_FOCUS_ON_START",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.sendRequestFocusEvent()
        }
        activity?.supportFragmentManager?.setFragmentResultListener(
            "FilterableSearchViewModelForAb.HAS_BEEN_RESELECTED",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.setDashboardState()
        }
        activity?.supportFragmentManager?.setFragmentResultListener(
            "FilterableSearchViewModelForAb.HAS_BEEN_REVISITED",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.onScreenRevisited()
        }
    }

    /**
     * Shows the offline text and a snackbar with a close label over the results, loader and
     * dashboard. The suggestion list and empty view keep their current visibility.
     */
    internal fun onErrorState() {
        val binding = binding!!
        binding.tlSearchResults.gone()
        binding.vpSearchResults.gone()
        binding.viewTabsDivider.gone()
        binding.frameLayoutSearchFullscreenLoading.gone()
        binding.composeViewSearchDashboard.gone()
        binding.tvSearchInternetNotAvailable.visible()
        LitresSnackbar.make(
            requireView(),
            getString(R.string.internet_not_available),
            false,
            null,
            getString(R.string.reader_label_close),
            SnackbarDismissListener,
            0,
        ).show()
    }

    /**
     * Clearing the pager adapter makes the next onNewData call build fresh tabs instead of only
     * retitling existing ones.
     */
    internal fun onLoadingState() {
        val binding = binding!!
        suggestionsAdapter.submitList(emptyList())
        binding.frameLayoutSearchFullscreenLoading.visible()
        binding.recyclerViewSearchSuggestions.gone()
        binding.tlSearchResults.gone()
        binding.vpSearchResults.gone()
        binding.viewTabsDivider.gone()
        binding.emptyView.emptyView.gone()
        binding.tvSearchInternetNotAvailable.gone()
        binding.composeViewSearchDashboard.gone()
        binding.vpSearchResults.adapter = null
    }

    /**
     * Each tab pair holds the page key in first and the tab title in second. Example: after
     * onLoadingState the adapter is null, so three pairs build a three-page adapter and three
     * titled tabs. A later state with those same three pairs only rewrites the titles by index. If
     * the adapter is null and there are no pairs, only the empty view is shown.
     */
    internal fun onNewData(state: SearchUiState) {
        val binding = binding!!
        val isAdapterNotSet = binding.vpSearchResults.adapter == null
        val isEmpty = state.searchTabsState.tabs.isEmpty()
        if (isAdapterNotSet) {
            if (isEmpty) {
                binding.frameLayoutSearchFullscreenLoading.gone()
                binding.emptyView.emptyView.visible()
            } else {
                binding.vpSearchResults.adapter = FilterableSearchResultsPagerAdapter(
                    this,
                    state.searchTabsState.tabs.map { it.first }
                )
                // Detaching removes the old mediator's listeners from the tab layout and pager
                // before a new mediator is attached.
                tabLayoutMediator?.detach()
                // The title lambda reads the state captured by this call. Later title changes come
                // through the else branch.
                tabLayoutMediator = TabLayoutMediator(binding.tlSearchResults, binding.vpSearchResults) { tab, position ->
                    tab.text = state.searchTabsState.tabs[position].second
                }.also { it.attach() }
                binding.frameLayoutSearchFullscreenLoading.gone()
                binding.tlSearchResults.visible()
                binding.vpSearchResults.visible()
                binding.viewTabsDivider.visible()
                binding.emptyView.emptyView.gone()
                binding.recyclerViewSearchSuggestions.gone()
                binding.composeViewSearchDashboard.gone()
            }
        } else {
            // getTabAt returns null past the last tab, so extra pairs are skipped and no pages are
            // added. After setViewForDashboardState the adapter is non-null with no pages, so this
            // branch runs and changes nothing.
            state.searchTabsState.tabs.forEachIndexed { index, tab ->
                binding.tlSearchResults.getTabAt(index)?.text = tab.second
            }
        }
        // Indent the title of the first tab
        val tabStrip = binding.tlSearchResults.getChildAt(0) as ViewGroup
        // The tab layout's first child is its tab strip. In the first tab, the child at index 1 is
        // taken as the title, and the safe cast skips the padding when it is not a TextView.
        val firstTab = tabStrip.getChildAt(0)
        if (firstTab is ViewGroup) {
            (firstTab.getChildAt(1) as? TextView)?.setPadding(TAB_PADDING, 0, 0, 0)
        }
    }

    /**
     * The empty-page adapter leaves vpSearchResults.adapter non-null, so a following onNewData
     * takes the retitling branch unless onLoadingState clears the adapter first.
     */
    internal fun setViewForDashboardState() {
        val binding = binding!!
        binding.tlSearchResults.gone()
        binding.vpSearchResults.gone()
        binding.viewTabsDivider.gone()
        binding.emptyView.emptyView.gone()
        binding.tvSearchInternetNotAvailable.gone()
        binding.frameLayoutSearchFullscreenLoading.gone()
        binding.recyclerViewSearchSuggestions.gone()
        suggestionsAdapter.submitList(emptyList())
        binding.composeViewSearchDashboard.visible()
        binding.vpSearchResults.adapter = FilterableSearchResultsPagerAdapter(this, emptyList())
    }

    /**
     * The pager adapter is left in place while suggestions are shown, so existing result pages are
     * kept but hidden.
     */
    internal fun setViewForSearchingState(list: List<DelegateAdapterItem>) {
        val binding = binding!!
        binding.tlSearchResults.gone()
        binding.vpSearchResults.gone()
        binding.viewTabsDivider.gone()
        binding.emptyView.emptyView.gone()
        binding.tvSearchInternetNotAvailable.gone()
        binding.frameLayoutSearchFullscreenLoading.gone()
        binding.composeViewSearchDashboard.gone()
        binding.recyclerViewSearchSuggestions.visible()
        suggestionsAdapter.submitList(list)
    }

    /**
     * The activity check keeps requireContext from throwing while the fragment is detached. A
     * flags value of 0 requests no special hide behaviour.
     */
    internal fun hideSoftKeyboard() {
        if (activity != null) {
            (requireContext().applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as
                    InputMethodManager).hideSoftInputFromWindow(requireView().windowToken, 0)
        }
    }

    public companion object {
        const val OFFSCREEN_PAGE_LIMIT = 4
        /**
         * setPadding takes pixels, so the first tab title is indented by 8 pixels on its start
         * side.
         */
        const val TAB_PADDING = 8
    }
}
