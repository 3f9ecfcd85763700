/*
 * Shows the books of one shelf, chosen by a shelf id in the fragment arguments, on top of the
 * shared book-list base, with optional search and filter controls. The arguments pick the
 * repository, the view model (through a lazy factory that also reads the need-filter flag), the
 * empty-state layout and the list name. onViewCreated inflates the header and footer views, wires
 * search and filter only when the view model reports hasFilterAndSearch, then requests the first
 * page. Search text flows through a debounce into the view model's searchString, and every list or
 * state change ends in updateFooters, which swaps the no-results footers and the collapsing bar's
 * scroll flags. The fragment is an AccountManager delegate from onViewCreated until onDestroyView,
 * so login and logout re-run updateLoginHeader.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import java.lang.ref.WeakReference
import ru.calvovel.android.R
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.ralvifen.BookRepositoryProvider
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.ralvifen.repository.mybooks.getShelfRepository
import ru.calvovel.android.ralvifen.repository.mybooks.MyBookMainInfoRepository
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.managers.ABTestHubManager
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.models.FilterManager
import ru.calvovel.android.models.FilterType
import ru.calvovel.android.ui.ScreenManager
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.ui.fragments.booklists.BaseBookListFragment
import ru.calvovel.android.ui.fragments.booklists.LTBookRecyclerAdapter
import rx.Subscription
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import androidx.lifecycle.lifecycleScope
import ru.calvovel.android.core.utils.hideKeyBoard
import app.di.typed

/**
 * As an AccountManager delegate, the fragment gets login and logout callbacks only between
 * onViewCreated and onDestroyView, matching the lifetime of the header view those callbacks touch.
 */
open class BookShelfFragment : BaseBookListFragment(), AccountManager.Delegate {
    /**
     * List header that invites the user to sign in; null until onViewCreated inflates it, and
     * updateLoginHeader dereferences it with !!, so that method must not run earlier.
     */
    var loginView: View? = null
        private set
    private var filterButton: ImageView? = null
    /**
     * Set only by setupSearch when search is enabled; otherwise it stays null and every later use
     * goes through a safe call.
     */
    internal var searchEditText: EditText? = null
    private var subscription: Subscription? = null
    private var searchAppBar: View? = null
    /**
     * Footer shown when a search matches nothing; inflated without attaching to the list so the
     * adapter can add it as a footer.
     */
    lateinit var noBooksSearchView: View

    lateinit var noBooksFilterView: View
        private set

    private var searchIcon: ImageView? = null
    /**
     * Looks up the archive shelf by blocking on the suspend call and compares its id with the
     * argument. The archive layout only has a help link; for other shelves each button lookup is
     * null-safe because the chosen layout holds only some of the three.
     */
    override fun setupEmptyStateView(emptyView: View) {
        val shelf = requireArguments().getLong(EXTRA_KEY_SHELF_ID)

        if (runBlocking { BookShelvesManager.getArchiveShelf() }.id == shelf) {
            // The !! relies on inflateEmptyView having picked the archive layout for this same
            // shelf id.
            emptyView.findViewById<View>(R.id.need_help)!!
                .setOnClickListener(HelpClickListener())
        } else {
            val activity: FragmentActivity? = activity
            var btn = emptyView.findViewById<Button>(R.id.action_button_reg)
            btn?.setOnClickListener(EmptyLoginClickListener(activity))
            btn = emptyView.findViewById(R.id.actionButton)
            btn?.setOnClickListener(EmptyActionClickListener(activity))
            btn = emptyView.findViewById(R.id.action_button_unreg)
            btn?.setOnClickListener(EmptyRegisterClickListener())
        }
    }

    override fun createBookListAdapter(books: List<BookMainInfo>, listName: String?): LTBookRecyclerAdapter {
        return BookShelfAdapter(
            books, listName,
            requireArguments().getLong(EXTRA_KEY_SHELF_ID)
        )
    }

    /**
     * Three-way choice by shelf id. Example: id -399 (ALL_MY_BOOKS_SHELF_ID) with a signed-in,
     * non-auto user gives the reg layout; a guest or an auto user gets the unreg layout. inflate
     * attaches to container and returns it, so findViewById searches the container for empty_view.
     */
    override fun inflateEmptyView(inflater: LayoutInflater, container: ViewGroup): View? {
        val shelf = requireArguments().getLong(EXTRA_KEY_SHELF_ID)

        return if (runBlocking { BookShelvesManager.getArchiveShelf() }.id == shelf) {
            inflater.inflate(R.layout.view_book_list_archive_empty, container)
                .findViewById(R.id.empty_view)
        } else if (ALL_MY_BOOKS_SHELF_ID.toLong() == shelf) {
            if (AccountManager.getInstance().isAuthorized && !AccountManager.getInstance().isAutoUser) {
                inflater.inflate(R.layout.view_my_books_list_empty_reg, container)
                    .findViewById(R.id.empty_view)
            } else {
                inflater.inflate(R.layout.view_my_books_list_empty_unreg, container)
                    .findViewById(R.id.empty_view)
            }
        } else {
            inflater.inflate(R.layout.view_book_list_empty, container)
                .findViewById(R.id.empty_view)
        }
    }

    override val booklistViewModel: BookShelfFilterViewModel
        get() = booklistViewModelLazy2.value

    /**
     * Built on first read of booklistViewModel. The factory reads repository and the need-filter
     * argument, so the arguments must be set before that first read.
     */
    private val booklistViewModelLazy2 = this.createViewModelLazy(
        BookShelfFilterViewModel::class,
        BookShelfFragmentSpecialInlinedViewModelsDefaultClosure2(
            BookShelfFragmentSpecialInlinedViewModelsDefaultClosure(this)
        ).typed(),
    ) {
        val argRepository = repository
        val needFilter = requireArguments().getBoolean(EXTRA_KEY_NEED_FILTER)
        BookShelfFilterViewModel.ViewModelsProvider.provideBookListViewModel(argRepository, needFilter)
    }

    /**
     * Builds a new MyBookMainInfoRepository around the shelf repository on each read; nothing is
     * cached here.
     */
    override val repository: BookFlowRepository<out BookMainInfo>
        get() {
        val shelf = requireArguments().getLong(EXTRA_KEY_SHELF_ID)
        return MyBookMainInfoRepository(BookRepositoryProvider.getShelfRepository(shelf))
    }

    /**
     * Returns null, so this property contributes no listener; setupSearch adds its own
     * keyboard-hiding listener directly to the list.
     */
    override val scrollListener: RecyclerView.OnScrollListener?
        get() {
        return null
    }

    /**
     * Switched to SORT_SEARCH whenever the search field becomes non-empty.
     */
    internal var curSort = SortType.SORT_SEARCH
    override val layoutId: Int
        get() {
        return R.layout.fragment_my_books_list
    }

    /**
     * Flags of 0 keep the collapsing search bar from scrolling away. The params object is changed
     * in place, and nothing happens once the view is gone.
     */
    private fun clearScrollFlags() {
        val frContainer = view
        if (frContainer != null) {
            val collapseView =
                frContainer.findViewById<View>(R.id.search_collapsing_layout) as CollapsingToolbarLayout
            val pL = collapseView.layoutParams as AppBarLayout.LayoutParams
            pL.scrollFlags = 0
        }
    }

    override fun userDidLogin() {
        updateLoginHeader()
    }

    override fun userDidLogout() {
        updateLoginHeader()
    }

    /**
     * Label passed to the adapter: "Archive" when the shelf id equals the archive shelf's id,
     * "Book shelf" otherwise.
     */
    override val listName: String?
        get() {
        return if (requireArguments().getLong(EXTRA_KEY_SHELF_ID)
            == runBlocking { BookShelvesManager.getArchiveShelf() }.id
        ) {
            "Archive"
        } else {
            "Book shelf"
        }
    }

    /**
     * True while the search field holds text, false once it is emptied.
     */
    internal var searchInProgress = false

    /**
     * When search and filter are enabled, the search bar is visible only in the content state; the
     * empty, error and loading overrides below hide it before delegating to the base.
     */
    override fun showContent() {
        if (booklistViewModel.hasFilterAndSearch) searchAppBar?.visibility = View.VISIBLE
        super.showContent()
    }

    override fun showEmpty() {
        if (booklistViewModel.hasFilterAndSearch) searchAppBar?.visibility = View.GONE
        super.showEmpty()
    }

    override fun showError(errorCode: Int, errorMessage: String?) {
        if (booklistViewModel.hasFilterAndSearch) searchAppBar?.visibility = View.GONE
        super.showError(errorCode, errorMessage)
    }

    override fun showLoading() {
        if (booklistViewModel.hasFilterAndSearch) searchAppBar?.visibility = View.GONE
        super.showLoading()
    }


    /**
     * Left empty: the header only changes on the login and logout callbacks.
     */
    override fun didFailToLogin(login: String?, password: String?, errorCode: Int, reason: String?) {

    }

    /**
     * Order matters: loginView must exist before updateLoginHeader, searchAppBar before
     * setupSearch, and the delegate is registered before the first header check so later logins
     * are not missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AccountManager.getInstance().addDelegate(this)
        loginView = LayoutInflater.from(context)
            .inflate(R.layout.listitem_my_books_register, mRecyclerView, false)
        loginView?.tag = "fix_width_tag"
        noBooksFilterView = LayoutInflater.from(context)
            .inflate(R.layout.filtration_no_books_view, mRecyclerView, false)

        noBooksSearchView = LayoutInflater.from(context)
            .inflate(R.layout.view_books_search_empty, mRecyclerView, false)

        searchAppBar = view.findViewById(R.id.search_app_bar)
        setupSearch()

        // The filter icon shows a dot while FilterManager reports filtered books.
        if (booklistViewModel.hasFilterAndSearch) {
            filterButton = requireView().findViewById(R.id.filter)
            noBooksFilterView.findViewById<Button>(R.id.reset_filter_button)!!
                .setOnClickListener(ResetFilterClickListener(this))
            filterButton?.setOnClickListener(FilterButtonClickListener(this))
            filterButton?.setImageResource(
                if (FilterManager.getInstance().isFilteredBooks) R.drawable.filter_with_dot else R.drawable.filter
            )
        }
        updateLoginHeader()
        booklistViewModel.loadMore()

        val storage = CoreDependencyStorage
        // && binds tighter than ||, so this reads as (first configuration and its flag) or (second
        // configuration and its flag). In either case the search empty view swaps its message,
        // hides its image and shows a catalog button.
        if (storage.coreDependency.appConfigurationProvider.appConfiguration === AppConfiguration.LITRES && ABTestHubManager.getInstance()
                .isFeatureEnabled("test752")
            || storage.coreDependency.appConfigurationProvider.appConfiguration === AppConfiguration.LISTEN && ABTestHubManager.getInstance()
                .isFeatureEnabled("test751")
        ) {
            noBooksSearchView.findViewById<TextView>(ru.calvovel.android.ui.R.id.tv_books_search_empty_message)
                ?.setText(R.string.my_book_search_empty_state_message)
            noBooksSearchView.findViewById<View?>(R.id.iv_my_books_empty_state)
                ?.visibility = View.GONE

            val button = noBooksSearchView.findViewById<MaterialButton>(ru.calvovel.android.ui.R.id.btn_books_search_empty_catalog)
            button?.visibility = View.VISIBLE
            button?.setOnClickListener(CatalogButtonClickListener(this))
        }
    }

    /**
     * hasHeader gives a nullable result, so with no adapter both == true and == false are false
     * and the header is left alone. Signed-in, non-auto users lose the header; everyone else gets
     * it added once.
     */
    private fun updateLoginHeader() {
        //register
        loginView!!.findViewById<View>(R.id.action_button_reg)
            ?.setOnClickListener(LoginButtonClickListener())
        if (AccountManager.getInstance().isAuthorized && !AccountManager.getInstance().isAutoUser) {
            if (adapter?.hasHeader(loginView) == true) {
                adapter?.removeHeader(loginView!!)
            }
        } else {
            if (adapter?.hasHeader(loginView) == false) {
                adapter?.addHeaderView(loginView!!)
            }
        }
    }

    /**
     * Returns early when the view model disables search and filter, so the search field, icon and
     * their listeners stay unset.
     */
    @OptIn(FlowPreview::class)
    private fun setupSearch() {
        if (!booklistViewModel.hasFilterAndSearch) return
        searchEditText = requireView().findViewById(R.id.search)
        searchEditText?.setHint(R.string.search_my_books)
        searchIcon = requireView().findViewById(R.id.search_image)
        searchIcon?.setOnClickListener(SearchIconClickListener(this))
        searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(PartOfText: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(PartOfText: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                // An empty field restores the search icon and scrolling bar; any text pins the
                // bar, jumps the list to the top and turns the icon into a clear button.
                if (editable.isEmpty()) {
                    searchIcon?.setImageResource(R.drawable.small_search)
                    searchIcon?.contentDescription = getString(R.string.search_start_content_description)
                    searchInProgress = false
                    restoreScrollFlags()
                } else {
                    clearScrollFlags()
                    curSort = SortType.SORT_SEARCH
                    searchInProgress = true
                    mRecyclerView.scrollToPosition(0)
                    searchIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity!!,
                            R.drawable.ic_ab_close
                        )
                    )
                    searchIcon?.contentDescription = getString(R.string.search_clear_query_content_description)
                }
            }
        })
        // Restoring a saved query fires afterTextChanged, so the icon and flags match it before
        // the debounced flow below starts. In that flow, typing "ab" quickly sends only "ab", 300
        // ms after the last key, and collection stops with the view's lifecycle.
        if (!TextUtils.isEmpty(booklistViewModel.searchString)) {
            searchEditText?.setText(booklistViewModel.searchString)
        }
        // The field's text reaches the view model once typing pauses.
        callbackFlow(BookShelfFragmentTextChangesClosure(searchEditText!!))
            .onStart(BookShelfFragmentTextChangesClosure2(searchEditText!!))
            .debounce(SEARCH_EVENT_PERIOD_MS)
            .onEach { booklistViewModel.searchString = it?.toString() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Dragging the list hides the keyboard and moves focus to the list; the field losing focus
        // then runs SearchFocusChangeListener.
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyBoard(searchEditText?.context, searchEditText)
                    searchEditText?.clearFocus()
                    mRecyclerView.requestFocus()
                }
            }
        })
        searchEditText?.onFocusChangeListener = SearchFocusChangeListener(this)
    }

    /**
     * Scroll, enter-always and snap let the bar scroll off, come back on any upward scroll and
     * settle fully open or closed; reassigning layoutParams applies the change.
     */
    private fun restoreScrollFlags() {
        val frContainer = view
        if (frContainer != null) {
            val collapseView =
                frContainer.findViewById<View>(R.id.search_collapsing_layout) as CollapsingToolbarLayout
            val pL = collapseView.layoutParams as AppBarLayout.LayoutParams
            pL.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            collapseView.layoutParams = pL
        }
    }

    /**
     * After new items arrive the footers are recomputed, and focus returns to the field while a
     * search is active.
     */
    override fun onBookListChanged(bookItems: List<BookMainInfo>?) {
        super.onBookListChanged(bookItems)
        updateFooters()
        if (booklistViewModel.isSearch()) searchEditText?.requestFocus()
    }

    /**
     * Same footer and focus handling as onBookListChanged, run for repository state changes.
     */
    override fun onStateChanged(repositoryState: State?) {
        super.onStateChanged(repositoryState)
        updateFooters()
        if (booklistViewModel.isSearch()) searchEditText?.requestFocus()
    }

    /**
     * Without an adapter both size checks fail and nothing changes. With items, both no-results
     * footers are removed, the field is re-enabled if the filter footer was there, and the bar
     * scrolls again.
     */
    fun updateFooters() {
        if (!booklistViewModel.hasFilterAndSearch) return
        if (adapter?.getMainItemsSize() ?: 0 > 0) {
            if (adapter?.hasFooter(noBooksFilterView) == true) {
                adapter?.removeFooter(noBooksFilterView)
                searchEditText?.isEnabled = true
            }
            if (adapter?.hasFooter(noBooksSearchView) == true) {
                adapter?.removeFooter(noBooksSearchView)
            }
            restoreScrollFlags()
        }
        // Example with zero items and both search and filter active: the first call adds the
        // search footer; a later call, finding it present, also adds the filter footer and
        // disables the field. Content is then shown so the footer is visible, with the bar pinned.
        if (adapter?.getMainItemsSize() == 0 &&
            (booklistViewModel.isSearch() || booklistViewModel.isFilter())
        ) {
            when {
                booklistViewModel.isSearch() -> {
                    if (adapter?.hasFooter(noBooksSearchView) == false) adapter?.addFooterView(
                        noBooksSearchView
                    ) else if (booklistViewModel.isFilter()) {
                        if (adapter?.hasFooter(noBooksFilterView) == false) {
                            adapter?.addFooterView(noBooksFilterView)
                            searchEditText?.isEnabled = false
                        }
                    }
                }
                booklistViewModel.isFilter() -> {
                    if (adapter?.hasFooter(noBooksFilterView) == false) {
                        adapter?.addFooterView(noBooksFilterView)
                        searchEditText?.isEnabled = false
                    }
                }
            }
            showContent()
            clearScrollFlags()
        }
    }

    /**
     * Pairs with addDelegate in onViewCreated so callbacks stop once loginView belongs to a
     * destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AccountManager.getInstance().removeDelegate(this)
    }

    /**
     * Clearing the text runs afterTextChanged, which resets the icon and flags. The weak reference
     * keeps the listener from holding the fragment; if it is gone, the click does nothing.
     */
    private class SearchIconClickListener(fragment: BookShelfFragment) : View.OnClickListener {
        private var fragmentReference: WeakReference<BookShelfFragment> =
            WeakReference(fragment)

        override fun onClick(v: View) {
            fragmentReference.get()?.run {
                searchEditText?.text?.clear()
                hideKeyBoard(searchEditText?.context, searchEditText)
            }
        }
    }

    /**
     * On focus loss, hides the keyboard and asks a MainActivity host to refresh its footer view.
     */
    private class SearchFocusChangeListener(fragment: BookShelfFragment) : View.OnFocusChangeListener {
        private var fragmentReference: WeakReference<BookShelfFragment> =
            WeakReference(fragment)

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            fragmentReference.get()?.run {
                if (!hasFocus) {
                    hideKeyBoard(searchEditText?.context, searchEditText)
                    (context as? MainActivity)?.updateFooterView()
                }
            }
        }
    }

    /**
     * Works through the clicked view's context, so it needs a MainActivity there and does nothing
     * otherwise.
     */
    private class LoginButtonClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            (v.context as? MainActivity)?.showAuthorizationDialog()
        }
    }

    private class HelpClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            (v.context as? MainActivity)?.openHelp()
        }
    }

    /**
     * Keeps the activity captured in setupEmptyStateView; if that was null or not a MainActivity,
     * the click does nothing.
     */
    private class EmptyLoginClickListener(private val activity: FragmentActivity?) : View.OnClickListener {
        override fun onClick(v: View) {
            (activity as? MainActivity)?.showAuthorizationDialog()
        }
    }

    private class EmptyActionClickListener(private val activity: FragmentActivity?) : View.OnClickListener {
        override fun onClick(v: View) {
            (activity as? MainActivity)?.openBooksCatalog()
        }
    }

    private class EmptyRegisterClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            (v.context as? MainActivity)?.showAuthorizationDialog()
        }
    }

    /**
     * Resets the icon to the plain filter, clears every filter block and tells the view model so
     * the list reloads unfiltered.
     */
    private class ResetFilterClickListener(fragment: BookShelfFragment) : View.OnClickListener {
        private var fragmentReference: WeakReference<BookShelfFragment> =
            WeakReference(fragment)

        override fun onClick(v: View) {
            fragmentReference.get()?.run {
                filterButton?.setImageResource(R.drawable.filter)
                FilterManager.getInstance().clearAllFilterBlocks()
                booklistViewModel.onFilterChanged()
            }
        }
    }

    /**
     * Requires the fragment's host activity to be a MainActivity, because the cast has no
     * safe-call form.
     */
    private class CatalogButtonClickListener(fragment: BookShelfFragment) : View.OnClickListener {
        private var fragmentReference: WeakReference<BookShelfFragment> =
            WeakReference(fragment)

        override fun onClick(v: View) {
            (fragmentReference.get()?.activity as MainActivity).openBooksCatalog()
        }
    }

    /**
     * Marks the icon with a dot before opening, sets the filter type to MY_BOOKS and opens the
     * filter screen with the library filter names and the view model's current filter state.
     */
    private class FilterButtonClickListener(fragment: BookShelfFragment) : View.OnClickListener {
        private var fragmentReference: WeakReference<BookShelfFragment> =
            WeakReference(fragment)

        override fun onClick(v: View) {
            fragmentReference.get()?.run {
                filterButton?.setImageResource(R.drawable.filter_with_dot)
                FilterManager.getInstance().filterType = FilterType.MY_BOOKS
                ScreenManager.openFilterScreen(
                    (fragmentManager)!!, resources.getStringArray(R.array.my_library_filter_types),
                    booklistViewModel.getFilterState()
                )
            }
        }
    }

    companion object {
        private const val EXTRA_KEY_SHELF_ID = "MyBooksShelfFragment.extras.shelfId"
        const val EXTRA_KEY_NEED_FILTER = "MyBooksShelfFragment.extras.filter"
        const val EXTRA_KEY_NEED_SEARCH = "MyBooksShelfFragment.extras.search"
        /**
         * Compared as a Long against the shelf argument in inflateEmptyView.
         */
        const val ALL_MY_BOOKS_SHELF_ID = -399
        const val UNKNOWN_SHELF = -400
        const val DIALOG_PEEK_HEIGHT_PX = 500
        /**
         * Debounce window for search text, in milliseconds.
         */
        const val SEARCH_EVENT_PERIOD_MS = 300L

        @JvmStatic
        fun getArguments(shelfId: Long, needFilter: Boolean): Bundle? {
            val args = Bundle()
            args.putLong(EXTRA_KEY_SHELF_ID, shelfId)
            args.putBoolean(EXTRA_KEY_NEED_FILTER, needFilter)
            return args
        }

        @JvmStatic
        fun newInstance(shelfId: Long, needFilter: Boolean): BookShelfFragment? {
            val fragment = BookShelfFragment()
            fragment.arguments = getArguments(shelfId, needFilter)
            return fragment
        }

        /**
         * The same bundle plus the need-search flag that the all-my-books shelf passes.
         */
        @JvmStatic
        fun getArguments(shelfId: Long, needFilter: Boolean, needSearch: Boolean): Bundle? {
            // The base bundle is never null, so the search flag is always written.
            val args = getArguments(shelfId, needFilter)
            args?.putBoolean(EXTRA_KEY_NEED_SEARCH, needSearch)
            return args
        }
    }

    /**
     * SORT_SEARCH is the default and is set again whenever search text is entered.
     */
    enum class SortType {
        SORT_SEARCH, SORT_FILTER
    }
}
