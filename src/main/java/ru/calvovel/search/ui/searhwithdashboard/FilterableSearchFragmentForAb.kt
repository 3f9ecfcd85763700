/*
 * Renders the search screen from FilterableSearchViewModelForAb: a Compose query field on top,
 * then one area below it, which is the Compose dashboard, a suggestion list, a tabbed pager of
 * result pages, or the empty and offline views. The view model's state and events are collected in
 * onViewCreated. Each on*State and setViewFor*State method hides the other areas and shows its
 * own. All of them use binding!!, so they may only run between onCreateView and onDestroyView. The
 * pager adapter also acts as a flag: while it is null, the next onNewData builds tabs and pages,
 * and once it is set, onNewData only renames tabs. A focus request travels through the arguments
 * bundle and is used once.
 */
package ru.calvovel.search.ui.searhwithdashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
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
import ru.calvovel.search.R
import ru.calvovel.search.databinding.FilterableFragmentSearchForAbBinding
import ru.calvovel.search.presentation.viewholders.suggest.NoveltyDoorAdapter
import ru.calvovel.search.presentation.viewholders.suggest.SearchSuggestAdapter
import ru.calvovel.search.presentation.viewholders.suggest.SearchSuggestHistoryAdapter
import ru.calvovel.search.presentation.viewholders.suggest.SearchSuggestPopularAdapter
import ru.calvovel.search.ui.FocusableScreen
import ru.calvovel.search.ui.ReselectionListener
import ru.calvovel.search.ui.compose.SearchDashboard
import ru.calvovel.search.ui.SearchTypeScreen
import ru.calvovel.search.ui.analyticsTabId
import ru.calvovel.search.ui.searchTabTitle

class FilterableSearchFragmentForAb : BaseFragment(), ReselectionListener, FocusableScreen {

    /**
     * Built on first access with no locking, so the first access must come from a single thread.
     * It belongs to the fragment instance, not to its view, so it survives view recreation.
     */
    val viewModel: FilterableSearchViewModelForAb by lazy(
        LazyThreadSafetyMode.NONE,
        FilterableSearchFragmentForAbSpecialInlinedViewModelDefaultClosure2(
            this,
            null,
            FilterableSearchFragmentForAbSpecialInlinedViewModelDefaultClosure(this),
            null,
            null
        )
    )
    /**
     * Also survives view recreation, so it keeps its last list until a state method submits a new
     * one or clears it.
     */
    private val suggestionsAdapter: CompositeAdapter by lazy(LazyThreadSafetyMode.NONE) { initSuggestionsAdapter() }

    /**
     * Adapters are added in the order novelty, history, suggest, popular; the view model is the
     * callback of each.
     */
    private fun initSuggestionsAdapter(): CompositeAdapter =
        CompositeAdapter.Builder()
            .add(NoveltyDoorAdapter(viewModel))
            .add(SearchSuggestHistoryAdapter(viewModel))
            .add(SearchSuggestAdapter(viewModel))
            .add(SearchSuggestPopularAdapter(viewModel))
            .build()

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! elsewhere throws if it
     * runs outside that window.
     */
    internal var binding: FilterableFragmentSearchForAbBinding? = null

    /**
     * Links tab titles to the current pager adapter; it is detached and replaced on each first
     * load in onNewData.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Creates the arguments bundle when there is none and sets the flag that onViewCreated turns
     * into one focus request. The key string must stay equal to NEED_FOCUS_ON_START in the view
     * model file.
     */
    override fun notifyFocusRequired() {
        (arguments ?: bundleOf()).run {
            putBoolean("FilterableSearchViewModelForAb.NEED_FOCUS_ON_START", true)
            arguments = this
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FilterableFragmentSearchForAbBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Drops the references to the old view; the pager adapter is tied to the view lifecycle and is
     * rebuilt for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        tabLayoutMediator = null
    }

    /**
     * Reselecting sends the screen back to the dashboard content, keeping the query and tabs in
     * state.
     */
    override fun onReselected() {
        viewModel.setDashboardState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collected with the view lifecycle owner and STARTED as the active state, so collection
        // follows the view, not the fragment.
        viewModel.uiState.observe(
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
            FilterableSearchFragmentForAbSubscribeToUiStateInlinedObserveDefaultClosure(this)
        )
        binding!!.run {

            composeView.setContent {
                LitresTheme { QueryInputComposable(this@FilterableSearchFragmentForAb)() }
            }

            // With no item animator, a new suggestion list replaces the old one at once.
            recyclerViewSearchSuggestions.itemAnimator = null
            recyclerViewSearchSuggestions.adapter = suggestionsAdapter
            recyclerViewSearchSuggestions.setOnTouchListener(
                HideKeyboardOnTouchListener(this@FilterableSearchFragmentForAb)
            )

            // Keeps up to four pages on each side of the current one alive. Swiping is off, so
            // pages change only through the tab layout.
            vpSearchResults.offscreenPageLimit = OFFSCREEN_PAGE_LIMIT
            vpSearchResults.isUserInputEnabled = false
            tlSearchResults.addOnTabSelectedListener(
                FilterableSearchFragmentForAbSetupResultsViewPagerClosure1x1(this@FilterableSearchFragmentForAb)
            )

            viewModel.events.observe(
                viewLifecycleOwner,
                Lifecycle.State.STARTED,
                FilterableSearchFragmentForAbSubscribeToEventsInlinedObserveDefaultClosure(this@FilterableSearchFragmentForAb)
            )

            composeViewSearchDashboard.setContent {
                Column(
                    modifier = Modifier.padding(top = 4.dp)
                ) {
                    SearchDashboard(
                        onSearchedTodayClick = {
                            viewModel.loadDataForAQuery(it)
                        }
                    )
                }
            }

            // Listens on the activity's fragment manager, using the search URL as the request key.
            // The key is computed once here, from the query and correction flag current at that
            // moment. A result calls loadDataForAQuery with default arguments, which returns early
            // while results are already shown.
            activity?.supportFragmentManager?.setFragmentResultListener(
                viewModel.buildUrl(),
                viewLifecycleOwner
            ) { _, _ ->
                viewModel.loadDataForAQuery()
            }
        }

        // The flag is removed after use, so a recreated view does not request focus again.
        if (arguments?.getBoolean("FilterableSearchViewModelForAb.NEED_FOCUS_ON_START") == true) {
            viewModel.sendRequestFocusEvent()
            arguments?.remove("FilterableSearchViewModelForAb.NEED_FOCUS_ON_START")
        }
    }

    /**
     * Hides the results, tabs, loading overlay and dashboard, and shows the offline text plus a
     * snackbar with a close action. The suggestion list and empty view keep their current
     * visibility.
     */
    internal fun onErrorState() {
        binding!!.run {
            tlSearchResults.gone()
            vpSearchResults.gone()
            viewTabsDivider.gone()
            frameLayoutSearchFullscreenLoading.gone()
            composeViewSearchDashboard.gone()
            tvSearchInternetNotAvailable.visible()
        }
        LitresSnackbar.make(
            requireView(),
            getString(R.string.internet_not_available),
            false,
            null,
            getString(R.string.reader_label_close),
            SnackbarDismissListener,
            0
        ).show()
    }

    /**
     * Setting the pager adapter to null marks the next onNewData as a first load, so tabs and
     * pages are rebuilt for the new query.
     */
    internal fun onLoadingState() {
        binding!!.run {
            suggestionsAdapter.submitList(emptyList())
            frameLayoutSearchFullscreenLoading.visible()
            recyclerViewSearchSuggestions.gone()
            tlSearchResults.gone()
            vpSearchResults.gone()
            viewTabsDivider.gone()
            emptyView.emptyView.gone()
            tvSearchInternetNotAvailable.gone()
            composeViewSearchDashboard.gone()
            vpSearchResults.adapter = null
        }
    }

    /**
     * Each tab pair holds the screen first and its title second. Example: after onLoadingState,
     * tabs [(ALL_BOOKS, "All 120"), (AUDIO, "Audio 30")] create two pages titled from the pairs.
     * Later calls with the same adapter only retitle the existing tabs by index; indexes with no
     * tab are skipped because getTabAt returns null.
     */
    internal fun onNewData(state: SearchUiState) {
        binding!!.run {
            val isFirstLoad = vpSearchResults.adapter == null
            val isEmpty = state.searchTabsState.tabs.isEmpty()
            if (isFirstLoad) {
                // With no tabs the empty view is shown and the loading overlay is hidden.
                if (isEmpty) {
                    // The adapter stays null here, so the next state is treated as a first load
                    // again.
                    frameLayoutSearchFullscreenLoading.gone()
                    emptyView.emptyView.visible()
                } else {
                    vpSearchResults.adapter = FilterableSearchResultsPagerAdapterForAb(
                        this@FilterableSearchFragmentForAb,
                        state.searchTabsState.tabs.map { it.first }
                    )
                    // The earlier mediator is detached first, so only one mediator links the tabs
                    // to the pager.
                    tabLayoutMediator?.detach()
                    tabLayoutMediator = TabLayoutMediator(tlSearchResults, vpSearchResults) { tab, position ->
                        tab.text = state.searchTabsState.tabs[position].second
                    }.also { it.attach() }
                    frameLayoutSearchFullscreenLoading.gone()
                    tlSearchResults.visible()
                    vpSearchResults.visible()
                    viewTabsDivider.visible()
                    emptyView.emptyView.gone()
                    recyclerViewSearchSuggestions.gone()
                    composeViewSearchDashboard.gone()
                }
            } else {
                // Pages already exist, only the tab titles are refreshed
                state.searchTabsState.tabs.forEachIndexed { index, pair ->
                    tlSearchResults.getTabAt(index)?.text = pair.second
                }
            }
        }
        // Indents the label of the first tab
        val tabsContainer = binding!!.tlSearchResults.getChildAt(0) as ViewGroup
        // Child 0 of the TabLayout is cast to ViewGroup and taken as the tab strip, and its child
        // 0 as the first tab. Child 1 of that tab is padded only if it is a TextView. The left
        // padding is TAB_PADDING raw pixels, and the other sides are set to 0.
        val firstTab = tabsContainer.getChildAt(0)
        if (firstTab is ViewGroup) {
            (firstTab.getChildAt(1) as? TextView)?.setPadding(TAB_PADDING, 0, 0, 0)
        }
    }

    /**
     * Shows only the dashboard and installs an empty but non-null pager adapter. Because of that,
     * a later onNewData only retitles tabs unless onLoadingState has cleared the adapter first.
     */
    internal fun setViewForDashboardState() {
        binding!!.run {
            tlSearchResults.gone()
            vpSearchResults.gone()
            viewTabsDivider.gone()
            emptyView.emptyView.gone()
            tvSearchInternetNotAvailable.gone()
            frameLayoutSearchFullscreenLoading.gone()
            recyclerViewSearchSuggestions.gone()
            suggestionsAdapter.submitList(emptyList())
            composeViewSearchDashboard.visible()
            vpSearchResults.adapter = FilterableSearchResultsPagerAdapterForAb(
                this@FilterableSearchFragmentForAb,
                emptyList()
            )
        }
    }

    /**
     * Shows only the suggestion list, filled with the given items, and hides every result and
     * status view.
     */
    internal fun setViewForSearchingState(items: List<DelegateAdapterItem>) {
        binding!!.run {
            tlSearchResults.gone()
            vpSearchResults.gone()
            viewTabsDivider.gone()
            emptyView.emptyView.gone()
            binding!!.tvSearchInternetNotAvailable.gone()
            frameLayoutSearchFullscreenLoading.gone()
            composeViewSearchDashboard.gone()
            recyclerViewSearchSuggestions.visible()
            suggestionsAdapter.submitList(items)
        }
    }

    companion object {
        const val OFFSCREEN_PAGE_LIMIT = 4
        const val TAB_PADDING = 8
    }
}
