/*
 * Hosts the search screen as a passive view that a presenter drives. The presenter pushes screen
 * states and visibility flags into it, and it reports user input back: typed text, editor actions,
 * suggestion clicks, tab changes and network recovery. The view binding is created in
 * onViewCreated and cleared in onDestroyView, so every binding!! call assumes the view currently
 * exists. updateViewState is the exception: it checks for a missing binding and reports it. A
 * failed network request leaves a retry flag set, and when the network comes back the last query
 * is resent once.
 */
package ru.calvovel.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.commons.baseui.adapter.SyncCompositeAdapter
import ru.calvovel.android.commons.baseui.extended.LitresSnackbar
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.commons.ui.applyStatusBarInsets
import ru.calvovel.android.commons.ui.showKeyboard
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.extentions.onTextChangedFlow
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.filters.domain.IsFiltersEnabledUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.search.R
import ru.calvovel.search.SearchManager
import ru.calvovel.search.adapters.SearchResultPagerAdapter
import ru.calvovel.search.databinding.FragmentSearchBinding
import ru.calvovel.search.domain.models.SearchResponse
import ru.calvovel.search.presentation.items.SearchHistoryItem
import ru.calvovel.search.presentation.items.suggest.SearchSuggestItem
import ru.calvovel.search.presentation.items.suggest.SearchSuggestPopularItem
import ru.calvovel.search.presentation.viewholders.suggest.SearchSuggestAdapter
import ru.calvovel.search.presentation.viewholders.suggest.SearchSuggestHistoryAdapter
import ru.calvovel.search.presentation.viewholders.suggest.SearchSuggestPopularAdapter

class SearchFragment :
    BaseFragment(),
    SearchView,
    KoinComponent,
    NetworkAvailabilityReceiver.NetworkStateReceiverListener {

    /**
     * Injected lazily through Koin, so the presenter is created on first access. Its onCreate
     * happens at the end of the view setup below.
     */
    val presenter: SearchPresenter by inject()
    private val networkReceiver: NetworkAvailabilityReceiver by inject()
    private val remoteConfig: RemoteConfig by inject()
    private val crashlytics: FirebaseCrashlytics by inject()
    private val bookViewHolderProvider: BookViewHolderProvider by inject()
    private val isFiltersEnabledUseCase: IsFiltersEnabledUseCase by inject()

    /**
     * Nullable so it can be released in onDestroyView. Methods that use binding!! throw if the
     * presenter calls them after that point.
     */
    private var binding: FragmentSearchBinding? = null
    private var resultsReady = false
    private var snackbar: LitresSnackbar? = null
    /**
     * Set to the same value as the no-network error visibility. While it is true, the next
     * onNetworkAvailable call resends the query and clears the flag.
     */
    private var pendingNetworkRetry = false

    private lateinit var searchTabsProvider: SearchTabsProvider
    /**
     * Holds the clear button's horizontal padding plus margins, without its icon width. It is the
     * end inset the text field keeps while its text is blank.
     */
    private var clearButtonWidth: Int = 0

    /**
     * Each book action below quietly does nothing when the fragment has no activity or context
     * attached.
     */
    override fun addBookToArchive(bookId: Long) {
        activity?.let {
            bookViewHolderProvider.putToArchive(bookId, it)
        }
    }

    override fun applyInsets(view: View) {
        view.applyStatusBarInsets()
    }

    override fun clearResults() {
        binding!!.vpSearchResults.adapter = null
    }

    override fun deleteBook(bookInfo: BookInfoDomain) {
        activity?.let { bookViewHolderProvider.deleteFiles(bookInfo, it) }
    }

    /**
     * Replaces the results pager with a fresh adapter built from the current tab pages. It jumps
     * to the first page without animation and then shows the tabs and the pager.
     */
    override fun initSearchChilds(response: SearchResponse) {
        binding!!.vpSearchResults.adapter =
            SearchResultPagerAdapter(this, searchTabsProvider.pages)

        binding!!.vpSearchResults.setCurrentItem(0, false)
        resultsReady = true

        binding!!.tlSearchResults.isVisible = true

        binding!!.vpSearchResults.adapter?.notifyDataSetChanged()
        binding!!.vpSearchResults.isVisible = true
    }

    override fun initSearchEditText() {
        binding!!.etSearchQuery.requestFocus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    /**
     * The snackbar is dismissed and the binding released before the presenter detaches. The
     * presenter must not call binding!! methods after this point.
     */
    override fun onDestroyView() {
        snackbar?.dismiss()
        snackbar = null
        binding = null
        presenter.clearView()
        super.onDestroyView()
    }

    /**
     * This is reached only between onStart and onStop, because that is when the listener is
     * registered. The query falls back from userQuery to query to an empty string. Since the
     * branch runs only while the flag is true, the toggle always sets it back to false, so one
     * recovery triggers one retry.
     */
    override fun onNetworkAvailable() {
        snackbar?.dismiss()
        if (pendingNetworkRetry) {
            pendingNetworkRetry = !pendingNetworkRetry
            val query = presenter.userQuery ?: presenter.query ?: ""
            presenter.onTextChanged(query, presenter.ignoreCorrection, force = false, animate = false)
        }
    }

    override fun onNetworkUnavailable() {
        // no op
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The binding may already be null here, because a fragment on the back stack can save
        // state after its view is destroyed. That is why the tab index falls back to 0.
        presenter.onSaveInstance()
        outState.putString(ARG_SEARCH_QUERY, presenter.query)
        outState.putString(ARG_SEARCH_NOT_CORRECTED_QUERY, presenter.userQuery)
        outState.putInt(ARG_SELECTED_TAB, binding?.vpSearchResults?.currentItem ?: 0)
        outState.putBoolean(ARG_IGNORE_CORRECTION, presenter.ignoreCorrection)
    }

    override fun onScrolled() {
        hideKeyBoard(binding!!.etSearchQuery)
    }

    /**
     * A query stored in preferences is consumed once: it is read, removed so later starts ignore
     * it, fed to the presenter with animation, and written into the field. Only after that does
     * presenter.onStart run.
     */
    override fun onStart() {
        super.onStart()
        val query =
            LTPreferences.getInstance().getString("ru.calvovel.android.PREF_GLOBAL_SEARCH_FROM_MY_BOOKS", "")
        if (!query.isNullOrEmpty()) {
            LTPreferences.getInstance().remove("ru.calvovel.android.PREF_GLOBAL_SEARCH_FROM_MY_BOOKS")
            presenter.onTextChanged(query, false, force = false, animate = true)
            updateQueryViews(query)
        }
        presenter.onStart()
        networkReceiver.addListener(this)
    }

    /**
     * Unregistering here pairs with the registration in onStart, so network callbacks reach the
     * fragment only while it is started.
     */
    override fun onStop() {
        super.onStop()
        networkReceiver.removeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSearchBinding.bind(view)

        searchTabsProvider = SearchTabsProvider(
            CoreDependencyStorage.coreDependency.appConfigurationProvider,
            CoreDependencyStorage.coreDependency.accountProvider,
            remoteConfig,
            isFiltersEnabledUseCase
        )

        // Measured once at view creation, so later changes to the button's padding or margins are
        // not picked up.
        binding!!.ivClearText.run {
            clearButtonWidth = paddingStart +
                paddingEnd + ((layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                ((layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
        }

        updateEditTextPadding()
        binding!!.recyclerViewSearchContentList.isVisible = false
        // Swiping is disabled, so pages change only through the tabs or setCurrentItem. One
        // neighbouring page on each side is kept alive.
        binding!!.vpSearchResults.run {
            isVisible = false
            offscreenPageLimit = 1
            isUserInputEnabled = false
            if (adapter == null) {
                adapter =
                    SearchResultPagerAdapter(this@SearchFragment, searchTabsProvider.pages)
            }
        }
        binding!!.tlSearchResults.isVisible = false
        // A resource id of 0 means no drawable, so only the start-side search icon is set.
        binding!!.etSearchQuery.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.small_search,
            0,
            0,
            0
        )
        binding!!.tvSearchInternetNotAvailable.isVisible = false
        binding!!.frameLayoutSearchFullscreenLoading.isVisible = false
        // Collection runs in the view lifecycle scope and stops when the view is destroyed. A 300
        // ms debounce keeps only the last value of a burst: typing "a", "ab", "abc" quickly emits
        // just "abc". distinctUntilChanged then drops a value equal to the previous emission.
        binding!!.etSearchQuery
            .onTextChangedFlow
            .debounce(300)
            .distinctUntilChanged()
            .onEach(textChangeListener(this@SearchFragment))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding!!.etSearchQuery.setOnEditorActionListener(
            SearchEditorActionListener(
                this@SearchFragment
            )
        )

        binding!!.vpSearchResults.registerOnPageChangeCallback(
            pageChangeListener(this@SearchFragment)
        )
        binding!!.serverError.serverErrorRetryBtn.setOnClickListener(
            ServerErrorRetryClickListener(
                this@SearchFragment
            )
        )
        binding!!.ivClearText.setOnClickListener(
            ClearTextClickListener(
                this@SearchFragment
            )
        )

        // The cast holds because the block above guarantees an adapter. The tab configurator and
        // the tab listener both capture this pages list.
        val pager = binding!!.vpSearchResults.adapter
        val pages = (pager as SearchResultPagerAdapter).pages

        TabLayoutMediator(
            binding!!.tlSearchResults, binding!!.vpSearchResults,
            PagerTabConfigurator(pages)
        ).attach()

        binding!!.recyclerViewSearchContentList.addOnScrollListener(
            scrollListener(this@SearchFragment)
        )

        binding!!.recyclerViewSearchContentList.setOnTouchListener(
            RecyclerTouchListener(this@SearchFragment)
        )

        binding!!.tlSearchResults.addOnTabSelectedListener(
            tabSelectedListener(this@SearchFragment, pages)
        )

        // When no state is saved, query and notCorrectedQuery are null and ignoreCorrection is
        // false. The presenter receives them together with the current search id.
        val query = savedInstanceState?.getString(ARG_SEARCH_QUERY)
        val notCorrectedQuery = savedInstanceState?.getString(ARG_SEARCH_NOT_CORRECTED_QUERY)
        val ignoreCorrection = savedInstanceState?.getBoolean(ARG_IGNORE_CORRECTION, false) ?: false
        presenter.onCreate(
            this,
            searchTabsProvider,
            SearchSavedInfo(
                SearchManager.searchId,
                query,
                notCorrectedQuery,
                ignoreCorrection
            )
        )

        // The keyboard opens only if the field holds fewer than 3 characters; for example, a
        // restored "war" keeps it closed. Fragment arguments survive recreation, so the flag is
        // removed to make this a one-time action.
        arguments?.apply {
            if (getBoolean(ARG_SEARCH_SHOW_KEYBOARD)) {
                binding!!.etSearchQuery.requestFocus()
                if (binding!!.etSearchQuery.text == null ||
                    (binding!!.etSearchQuery.text?.length ?: 0) < 3
                ) {
                    if (context != null) {
                        showKeyboard(binding!!.etSearchQuery)
                    }
                }

                remove(ARG_SEARCH_SHOW_KEYBOARD)
            }
        }

        binding!!.recyclerViewSearchContentList.apply {
            layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            // One list combines history, suggestion and popular-search rows. Each callback only
            // converts a click into a presenter user action that carries the item text.
            adapter = SyncCompositeAdapter
                .Builder()
                .add(
                    SearchSuggestHistoryAdapter(
                        callback = object : SearchSuggestHistoryAdapter.Callback {

                            override fun onItemClick(item: SearchHistoryItem) {
                                presenter.handleUserAction(
                                    SearchPresenter.UserAction.SuggestHistoryItemClick(item.text)
                                )
                            }

                            override fun onDeleteItemClick(item: SearchHistoryItem) {
                                presenter.handleUserAction(
                                    SearchPresenter.UserAction.SuggestDeleteHistoryItemClick(item.text)
                                )
                            }
                        }
                    )
                )
                .add(
                    SearchSuggestAdapter(
                        callback = object : SearchSuggestAdapter.Callback {
                            // The position is forwarded as given by the adapter, along with the
                            // text.
                            override fun onItemClicked(
                                absoluteItemPosition: Int,
                                item: SearchSuggestItem
                            ) {
                                presenter.handleUserAction(
                                    SearchPresenter.UserAction.SearchSuggestItemClick(
                                        item.text,
                                        absoluteItemPosition
                                    )
                                )
                            }
                        }
                    )
                )
                .add(
                    SearchSuggestPopularAdapter(
                        callback = object : SearchSuggestPopularAdapter.Callback {
                            override fun onItemClicked(item: SearchSuggestPopularItem) {
                                presenter.handleUserAction(
                                    SearchPresenter.UserAction.SuggestPopularSearchItemClick(item.text)
                                )
                            }
                        }
                    )
                )
                .build()
        }
        // Reads the background colour from a theme attribute resolved against this view's context.
        binding!!.layoutSearchResults.run {
            setBackgroundColor(
                MaterialColors.getColor(
                    this,
                    R.attr.colorBackgroundNewPalette
                )
            )
        }
    }

    override fun openAudioBook(bookInfo: BookInfoDomain) {
        context?.let { bookViewHolderProvider.playBook(it, bookInfo, true, SourceInternal.Search) }
    }

    override fun openTextBook(bookId: Long, listName: String?) {
        context?.let { bookViewHolderProvider.openBook(it, bookId, listName) }
    }

    /**
     * Unlike initSearchChilds, this uses the default smooth-scroll form of setCurrentItem.
     */
    override fun scrollToFirst() {
        binding!!.vpSearchResults.setCurrentItem(0)
    }

    override fun showToast(text: String) {
        showSnack(text)
    }

    /**
     * The end padding is recalculated after each toggle. It depends on whether the field's text is
     * blank, not on the visibility passed in.
     */
    override fun updateClearQueryButtonVisibility(isVisible: Boolean) {
        binding!!.ivClearText.isVisible = isVisible

        updateEditTextPadding()
    }

    /**
     * Hiding the overlay does not touch child fragments. Showing it also switches every attached
     * SearchResultFragment to its loading state.
     */
    override fun updateFullScreenLoading(isVisible: Boolean) {
        binding!!.frameLayoutSearchFullscreenLoading.isVisible = isVisible

        if (isVisible) {
            childFragmentManager
                .fragments
                .filterIsInstance(SearchResultFragment::class.java)
                .forEach { fragment -> fragment.showLoading() }
        }
    }

    override fun updateHintsVisibility(isVisible: Boolean) {
        binding!!.recyclerViewSearchContentList.isVisible = isVisible
    }

    /**
     * This sets the retry flag that onNetworkAvailable consumes. Any earlier snackbar is dismissed
     * before an indefinite one replaces it. The keyboard is hidden so the message is not covered.
     */
    override fun updateNoNetworkErrorVisibility(isVisible: Boolean) {
        binding!!.tvSearchInternetNotAvailable.isVisible = isVisible

        pendingNetworkRetry = isVisible
        if (isVisible) {
            snackbar?.dismiss()
            val snackbarCloseAction = snackbarCloseAction()
            snackbar = LitresSnackbar.make(
                requireView(),
                getString(R.string.internet_not_available),
                false,
                null,
                getString(R.string.reader_label_close),
                snackbarCloseAction,
                Snackbar.LENGTH_INDEFINITE
            )

            snackbar?.show()
            hideKeyBoard(view)
        }
    }

    /**
     * The cursor moves to the end of the new text; for example, "anna" leaves the selection at 4.
     */
    override fun updateQueryViews(query: String) {
        binding!!.etSearchQuery
            .apply {
                setText(query)
                setSelection(text?.length ?: 0)
            }
    }

    override fun updateResultsVisibility(isVisible: Boolean) {
        binding!!.vpSearchResults.isVisible = isVisible
        binding!!.tlSearchResults.isVisible = isVisible
    }

    override fun updateServerErrorVisibility(isVisible: Boolean) {
        binding!!.serverError.layoutServerErrorRoot.isVisible = isVisible
    }

    /**
     * A missing binding is logged as an info-priority non-fatal and the call is dropped instead of
     * crashing. Each branch then sets every panel explicitly, so the result does not depend on the
     * previous state.
     */
    override fun updateViewState(viewState: SearchView.ViewState) {
        val binding = this.binding
        if (binding == null) {
            with(crashlytics) {
                setCustomKey("non_fatal_priority", "info")
                val bindingNullException = UpdateViewStateBindingIsNull.bindingNullInstance
                recordException(bindingNullException)
            }
            return
        }
        when (viewState) {
            is SearchView.ViewState.EmptyQuery -> {
                // The empty-query list joins history items first and popular items after them.
                binding.recyclerViewSearchContentList.isVisible = true
                (binding.recyclerViewSearchContentList.adapter as? SyncCompositeAdapter)
                    ?.updateList(viewState.historyItemList + viewState.popularItemList)

                // The text is cleared before updateClearQueryButtonVisibility runs. That way the
                // padding is recalculated for blank text and uses clearButtonWidth.
                binding.etSearchQuery.setText("")
                binding.vpSearchResults.adapter = null

                updateFullScreenLoading(false)
                updateClearQueryButtonVisibility(false)
                updateResultsVisibility(false)
                updateNoNetworkErrorVisibility(false)
                updateServerErrorVisibility(false)
            }
            is SearchView.ViewState.SuggestList -> {
                // Removing the pager adapter drops any earlier result pages. initSearchChilds has
                // to build new ones.
                updateHintsVisibility(true)

                (binding.recyclerViewSearchContentList.adapter as? SyncCompositeAdapter)
                    ?.updateList(viewState.suggestItemList)

                binding.vpSearchResults.adapter = null

                updateFullScreenLoading(false)
                updateClearQueryButtonVisibility(true)
                updateResultsVisibility(false)
                updateNoNetworkErrorVisibility(false)
                updateServerErrorVisibility(false)
            }
            is SearchView.ViewState.NoNetworkError -> {
                // The suggestion list is emptied as well as hidden, and the clear button stays
                // visible because a query still exists.
                updateHintsVisibility(false)
                (binding.recyclerViewSearchContentList.adapter as? SyncCompositeAdapter)
                    ?.updateList(emptyList())
                binding.vpSearchResults.adapter = null

                updateFullScreenLoading(false)
                updateClearQueryButtonVisibility(true)
                updateResultsVisibility(false)
                updateNoNetworkErrorVisibility(true)
                updateServerErrorVisibility(false)
            }
        }
    }

    /**
     * Blank text uses the stored width. Otherwise the icon's intrinsic width is added: with 8+8
     * padding and 4+4 margins, blank text gives 24, and a 24 px icon makes it 48. Start, top and
     * bottom padding stay as they are.
     */
    private fun updateEditTextPadding() {
        val insetEnd = if (binding!!.etSearchQuery.text.isBlank()) {
            clearButtonWidth
        } else {
            binding!!.ivClearText.run {
                drawable.intrinsicWidth +
                    paddingStart + paddingEnd +
                    ((layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                    ((layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
            }
        }
        val editText = binding!!.etSearchQuery
        editText.setPaddingRelative(
            editText.paddingStart,
            editText.paddingTop,
            insetEnd,
            editText.paddingBottom,
        )
    }

    /**
     * These keys are used for the saved-state bundle, except ARG_SEARCH_SHOW_KEYBOARD, which is
     * read from the fragment arguments.
     */
    companion object {
        const val ARG_SELECTED_TAB = "SearchFragment.ARG_SELECTED_TAB"
        const val ARG_SEARCH_QUERY = "SearchFragment.ARG_SEARCH_QUERY"
        const val ARG_SEARCH_NOT_CORRECTED_QUERY = "SearchFragment.ARG_SEARCH_NOT_CORRECTED_QUERY"
        const val ARG_IGNORE_CORRECTION = "SearchFragment.ARG_IGNORE_CORRECTION"
        const val ARG_SEARCH_SHOW_KEYBOARD = "SEARCH_SHOW_KEYBOARD"
    }

    /**
     * A single instance is built on first use and reused for every report. Because a Throwable
     * records its stack when constructed, each report carries the trace from that first creation.
     */
    internal class UpdateViewStateBindingIsNull private constructor() :
        Exception("Binding is null when UpdateViewState method call") {
        companion object {
            val bindingNullInstance = UpdateViewStateBindingIsNull()
        }
    }
}
