/*
 * Base screen for a paginated book list: onCreateView builds the views and the two footers, then
 * onViewCreated creates the adapter and starts observing the view model's books and state. State
 * changes choose between full-screen loading, empty, error and content views. When books are
 * already shown, they use footers on the adapter instead. Paging starts from the scroll listener
 * or from checkLoadMoreIfNotFilled and always passes through loadMoreIfAllowed, which refuses
 * while loading, when there is nothing more, or after a load error. That error flag is set in
 * onError and cleared only by refresh() or the footer's retry button.
 */
package ru.calvovel.android.ui.fragments.booklists

import android.animation.LayoutTransition
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.koin.java.KoinJavaComponent

import ru.calvovel.android.R
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.ralvifen.models.CacheCleared
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.Refreshing
import ru.calvovel.android.ralvifen.models.RepositoryError
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.subscription.data.LitresSubscriptionService
import ru.calvovel.android.ui.adapters.booklistadapters.adapterutils.RecyclerViewHelper
import ru.calvovel.android.ui.adapters.BookListAdapters.adapterutils.RecyclerViewPoolProvider
import ru.calvovel.android.ui.fragments.BaseDynamicToolbarFragment
import ru.calvovel.android.ui.fragments.HolderBindListener
import ru.calvovel.android.ui.views.listeners.RecyclerEndlessScrollListenerWithAnalytics

/**
 * Fragment the Book list screen is based on
 * Contains pagination based on RecyclerEndlessScrollListenerWithAnalytics
 */
abstract class BaseBookListFragment : BaseDynamicToolbarFragment(), HolderBindListener {

    /**
     * Footer shown while another page loads; showLoadMoreProgressView adds it after a post, and
     * hideLoadMoreProgressView hides and removes it.
     */
    protected lateinit var loadMoreProgressView: View
    /**
     * Footer shown when a page fails after some books are already on screen; its retry button
     * clears hasLoadError before asking for the page again.
     */
    protected lateinit var loadMoreErrorView: View
    /**
     * Stays null until onViewCreated, so the safe calls on it do nothing before then.
     */
    protected open var booksAdapter: LTBookRecyclerAdapter? = null

    protected val adapter: LTBookRecyclerAdapter?
    	get() = booksAdapter
    /**
     * Each read builds a new listener that calls loadMoreIfAllowed; onCreateView reads it once,
     * and a subclass returning null turns off scroll paging.
     */
    protected open val scrollListener: RecyclerView.OnScrollListener?
    	get() = RecyclerEndlessScrollListenerWithAnalytics({ loadMoreIfAllowed() }, listName)
    /**
     * A non-null view is added once as an adapter header from onViewCreated.
     */
    protected open val headerView: View?
    	get() = null
    protected open val headerHeight: Int
    	get() = 0
    protected open val layoutId: Int
    	get() = R.layout.fragment_books_list

    override fun onStartBind(holder: RecyclerView.ViewHolder) {}

    override fun onFinishBind(holder: RecyclerView.ViewHolder) {}

    private lateinit var containerView: ViewGroup

    /**
     * Resolved from Koin on the first .value; only addHeaderBelverex uses it.
     */
    private val subscriptionService: Lazy<LitresSubscriptionService> =
        KoinJavaComponent.inject(LitresSubscriptionService::class.java)
    var appNavigator: Lazy<AppNavigator> = KoinJavaComponent.inject(AppNavigator::class.java)

    abstract val listName: String?
    abstract val repository: BookFlowRepository<out BookMainInfo>
    /**
     * Scoped to this fragment; the factory reads the subclass's repository, so that repository
     * must be usable by the time onViewCreated first touches the view model.
     */
    open val booklistViewModel: BaseBookListViewModel by viewModels {
        BaseBookListViewModel.ViewModelsProvider.provideBookListViewModel(repository)
    }

    /**
     * Keeps the scroll listener from retrying a failed page on every scroll.
     */
    private var hasLoadError = false

    /**
     * The adapter's main item count decides between inline indicators and full-screen views. For
     * example, Loading with 0 books shows the loading view, while Loading with 20 books keeps the
     * content and adds the progress footer. Null and any other state change nothing.
     */
    open fun onStateChanged(
        repositoryState: State?
    ) {
        when (repositoryState) {
            Idle -> {
                setIsRefreshing(false)
                hideLoadMoreProgressView()
                removeLoadMoreErrorView()
                if ((booksAdapter?.getMainItemsSize() ?: 0) > 0) {
                    showContent()
                } else {
                    showEmpty()
                }
            }

            Loading -> {
                showLoadMoreProgressView()
                if ((booksAdapter?.getMainItemsSize() ?: 0) > 0) {
                    showContent()
                } else {
                    showLoading()
                }
            }

            // The swipe spinner is shown only over existing content; an empty list gets the full
            // loading view instead.
            Refreshing -> {
                showLoadMoreProgressView()
                if ((booksAdapter?.getMainItemsSize() ?: 0) > 0) {
                    setIsRefreshing(true)
                    showContent()
                } else {
                    showLoading()
                }
            }

            // After the cache is cleared, every indicator is reset and the list reloads from
            // scratch; refresh() also clears hasLoadError.
            CacheCleared -> {
                setIsRefreshing(false)
                hideLoadMoreProgressView()
                removeLoadMoreErrorView()
                showLoading()
                refresh()
            }
            
            is RepositoryError -> {
                setIsRefreshing(false)
                onError(repositoryState)
            }

            else -> {}
        }
    }

    /**
     * Sets hasLoadError, which stops further paging. With books present, the error becomes a
     * footer plus a message; with none, it becomes the full error screen.
     */
    protected open fun onError(error: RepositoryError) {
        hasLoadError = true
        hideLoadMoreProgressView()
        if ((booksAdapter?.getMainItemsSize() ?: 0) > 0) {
            showLoadMoreError(error.code, error.message)
            showContent()
        } else {
            showError(error.code, error.message)
        }
    }

    /**
     * A null list is treated as empty. Analytics runs in a coroutine on the fragment's
     * lifecycleScope, while the adapter is updated at once.
     */
    protected open fun onBookListChanged(bookResult: List<BookMainInfo>?) {
        bookResult?.let { result ->
            val isPostponedList = "Postponed books" == listName
            lifecycleScope.launch {
                Analytics.appAnalytics.trackLoadedBooksInListView(
                    result.map { it.toMiniBookDomain() },
                    listName,
                    isPostponedList
                )
            }
            booksAdapter?.setBooks(result.toMutableList())
        } ?: booksAdapter?.setBooks(mutableListOf())

        // The empty view appears only when the state is Idle, so an empty list that arrives
        // mid-load keeps the loading view.
        if ((booksAdapter?.getMainItemsSize() ?: 0) > 0) {
            showContent()
        } else if (booklistViewModel.state.value is Idle) {
            showEmpty()
        }

        // With no context the fragment is detached, so the fill check is skipped.
        if (context != null) {
            // A height of 0 means the list has not been laid out yet; the one-shot listener
            // removes itself before checking.
            if (mRecyclerView.height == 0) {
                // Wait for the first layout to know the list height
                mRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            mRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            checkLoadMoreIfNotFilled()
                        }
                    }
                )
            } else {
                checkLoadMoreIfNotFilled()
            }
        }
    }

    /**
     * Estimates the content height as card height × main items ÷ columns and loads more if it is
     * shorter than the list, so a short first page still leads to paging. For example, 300px cards
     * with 7 items in 3 columns give 300*7/3 = 700px; a 1200px list then loads more. Multiplying
     * first keeps partial rows from being dropped by integer division.
     */
    fun checkLoadMoreIfNotFilled() {
        val columnCount = if (mRecyclerView is AutofitRecyclerView)
            (mRecyclerView as AutofitRecyclerView).columnCount
        else
            1

        // A column count of 0 would make the division below throw.
        if (columnCount == 0) {
            return
        }

        // Only main items are counted; headers and footers are left out.
        val totalRecyclerViewHeight =
            mRecyclerView.resources.getDimensionPixelSize(R.dimen.book_minicard_height) *
                    (booksAdapter?.getMainItemsSize() ?: 0) / columnCount

        if (totalRecyclerViewHeight < mRecyclerView.height) {
            loadMoreIfAllowed()
        }
    }

    /**
     * Every findViewById with !! throws if layoutId lacks that id. The footers take the
     * RecyclerView as their parent for layout params but are not attached to it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mainView = inflater.inflate(layoutId, container, false)
        mSwipeRefreshLayout = mainView.findViewById(R.id.swipeRefreshLayout)
        mSwipeRefreshLayout?.layoutTransition?.enableTransitionType(LayoutTransition.DISAPPEARING)
        initToolbar()
        mRecyclerView = mainView.findViewById(R.id.booksList)
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorSecondary)
        mSwipeRefreshLayout.setOnRefreshListener { refresh() }
        scrollListener?.let { mRecyclerView.addOnScrollListener(it) }
        // setEmptyView later adds the empty view into this container.
        containerView = mainView.findViewById<ViewGroup>(R.id.content_container)!!
        mLoadView = mainView.findViewById(R.id.loadView)
        mErrorView = mainView.findViewById(R.id.errorView)
        mErrorView.findViewById<View>(R.id.errorRetryBtn)!!.setOnClickListener { refresh() }
        loadMoreProgressView = inflater.inflate(R.layout.load_more_progress_footer, mRecyclerView, false)
        // The retry button is optional in the footer layout.
        loadMoreErrorView = inflater.inflate(R.layout.load_more_error_footer, mRecyclerView, false)
        loadMoreErrorView.findViewById<View>(R.id.loadMoreErrorRetryBtn)
            ?.setOnClickListener {
                hasLoadError = false
                removeLoadMoreErrorView()
                loadMoreIfAllowed()
            }
        return mainView
    }

    open fun createBookListAdapter(books: List<BookMainInfo>, listName: String?): LTBookRecyclerAdapter =
        LTBookRecyclerAdapter(books, listName)

    /**
     * Order matters: the layout manager is set before the adapter, the adapter is in place before
     * the header and observers, and the loading view shows until the first state arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        val adapter = createBookListAdapter(emptyList(), listName)
        adapter.holderBindListener = this
        mRecyclerView.setHasFixedSize(true)
        booksAdapter = adapter
        // Restores the saved scroll position only once the adapter has items.
        booksAdapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        booksAdapter?.setHasStableIds(true)
        mRecyclerView.adapter = booksAdapter!!
        addHeaderView()
        setEmptyView()
        setupEmptyStateView(mEmptyView)
        showLoading()
        booklistViewModel.books.observe(viewLifecycleOwner) { onBookListChanged(it) }
        booklistViewModel.state.observe(viewLifecycleOwner) { onStateChanged(it) }
    }

    private fun addHeaderView() {
        headerView?.let {
            booksAdapter?.addHeaderView(it)
        }
    }

    /**
     * Waits for the next pre-draw so the new dimensions are known, then resizes the holders and
     * rebinds them all; returning false cancels this frame so the next one uses the new sizes.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        mRecyclerView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                mRecyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                RecyclerViewHelper.configBookViewHoldersSize(mRecyclerView)
                mRecyclerView.adapter?.notifyDataSetChanged()
                return false
            }
        })
    }

    /**
     * Shows the banner only when a promo is available and the user has no subscription. It goes in
     * at header index 0 and is skipped when hasHeader reports it already present.
     */
    protected open fun addHeaderBelverex() {
        if (subscriptionService.value.promoAvailable() && !subscriptionService.value.hasSubscription()) {
            val belverexView = LayoutInflater.from(context).inflate(R.layout.store_banner_view_belverex,
                mRecyclerView, false)
            belverexView.tag = "fix_belverex_tag"
            if (booksAdapter?.hasHeader(belverexView) == false) {
                booksAdapter?.addHeaderView(0, belverexView)
            }
            belverexView.setOnClickListener { appNavigator.value.openLitresSubscription() }
        }
    }

    /**
     * INVISIBLE hides the image and button but keeps their space; subclasses override this for
     * their own empty states.
     */
    protected open fun setupEmptyStateView(emptyView: View) {
        val shelfImage = emptyView.findViewById<ImageView>(R.id.shelfImage)!!
        val messageView = emptyView.findViewById<TextView>(R.id.messageView)!!
        val actionButton = emptyView.findViewById<Button>(R.id.actionButton)!!
        shelfImage.visibility = View.INVISIBLE
        actionButton.visibility = View.INVISIBLE
        messageView.setText(R.string.book_list_nothing_found)
    }

    /**
     * Inflating with a root attaches the layout to the container and returns the container, so
     * empty_view is looked up inside it.
     */
    protected open fun inflateEmptyView(inflater: LayoutInflater, container: ViewGroup): View? =
        inflater.inflate(R.layout.view_book_list_empty, container)
            .findViewById(R.id.empty_view)

    /**
     * Removes the previous empty view first so repeated calls don't stack copies in the container.
     */
    protected open fun setEmptyView() {
        mEmptyView?.let { containerView.removeView(it) }
        val inflater = LayoutInflater.from(context)
        mEmptyView = inflateEmptyView(inflater, containerView)
    }

    /**
     * Calls prepareSaveState only for an AutofitRecyclerView whose LinearLayoutManager recycles
     * children on detach.
     */
    override fun onStop() {
        super.onStop()
        val layoutManager = mRecyclerView.layoutManager
        if (layoutManager != null && mRecyclerView is AutofitRecyclerView
                && layoutManager is LinearLayoutManager && layoutManager.recycleChildrenOnDetach) {
            (mRecyclerView as AutofitRecyclerView).prepareSaveState()
        }
    }

    protected open fun setIsRefreshing(isLoading: Boolean) {
        mSwipeRefreshLayout.isRefreshing = isLoading
    }

    open fun refresh() {
        hasLoadError = false
    	refresh(false)
    }

    /**
     * Ignored while a load is running; otherwise the error footer is dropped before the view model
     * reloads.
     */
    protected open fun refresh(force: Boolean) {
        if (booklistViewModel.isLoading()) {
            return
        }
        removeLoadMoreErrorView()
        booklistViewModel.refreshBooks()
    }

    protected fun loadMoreIfAllowed() {
        // This is the single gate for every load-more path.
        if (booklistViewModel.isLoading() || !booklistViewModel.hasMore() || hasLoadError) {
            return
        }
        booklistViewModel.loadMore()
    }

    /**
     * Setup [.mRecyclerView].
     */
    protected open fun setupRecyclerView() {
        // Uses the activity's shared view pool when it provides one, so view holders can be reused
        // across lists.
        val activity = activity
        if (activity != null && activity is RecyclerViewPoolProvider) {
            RecyclerViewHelper.configRecyclerViewPool(mRecyclerView, activity.bookListRecyclerViewPool)
        }
        RecyclerViewHelper.configRecyclerViewLayoutManager(mRecyclerView)
        RecyclerViewHelper.configBookViewHoldersSize(mRecyclerView)
    }

    /**
     * Takes two steps: first the last item is scrolled to the top, then after layout it is
     * scrolled again with offset = list height − item height. For example, 1000 − 200 gives 800,
     * so the item's bottom meets the list's bottom. If the item isn't laid out, only the first
     * step applies.
     */
    protected fun scrollToLastItem() {
        val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager?
        layoutManager?.let {
            val newPosition = mRecyclerView.adapter!!.itemCount - 1
            it.scrollToPositionWithOffset(newPosition, 0)
            // Align the last item to the bottom once it has been laid out
            mRecyclerView.post {
                val lastItemView = it.findViewByPosition(newPosition)
                if (lastItemView != null) {
                    it.scrollToPositionWithOffset(
                        newPosition,
                        mRecyclerView.measuredHeight - lastItemView.measuredHeight
                    )
                }
            }
        }
    }

    /**
     * Requires a LinearLayoutManager. userVisibleHint is computed before the footer is added; it
     * is true when the last item is fully visible, so a user already at the end is scrolled to see
     * the footer.
     */
    protected fun showLoadMoreError(errorCode: Int, errorMsg: String?) {
        var userVisibleHint: Boolean
        val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItemPos = layoutManager.findLastCompletelyVisibleItemPosition()
        userVisibleHint = mRecyclerView.adapter != null && lastVisibleItemPos == mRecyclerView.adapter!!.itemCount - 1

        if (booksAdapter != null && !booksAdapter!!.hasFooter(loadMoreErrorView)) {
            booksAdapter?.addFooterView(loadMoreErrorView)
            if (userVisibleHint) {
                scrollToLastItem()
            }
        }

        // Besides the footer, the user gets either a sign-in prompt or a snackbar, depending on
        // the code.
        when (errorCode) {
            // authorization error
            200003 -> KoinJavaComponent.get<AccountDependencyProvider>(AccountDependencyProvider::class.java)
                .showAuthWithError(R.string.signup_error_relogin_message_auth_error, listName.getSourceInternalFromListName())
            // connection errors
            200002, 200004 -> showSnack(R.string.book_list_error_check_connection_toast)
            else -> showSnack(R.string.book_list_error_unknown)
        }
    }

    protected fun removeLoadMoreErrorView() {
        booksAdapter?.removeFooter(loadMoreErrorView)
    }

    /**
     * Adding the footer is deferred with post and checked again. If hideLoadMoreProgressView has
     * run in between, visibility is GONE and the footer is not added, so a quick Loading then Idle
     * leaves no stale footer.
     */
    protected open fun showLoadMoreProgressView() {
        val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItemPos = layoutManager.findLastCompletelyVisibleItemPosition()
        val userVisibleHint = mRecyclerView.adapter != null && lastVisibleItemPos == mRecyclerView.adapter!!.itemCount - 1
        if (booksAdapter != null) {
            loadMoreProgressView.visibility = View.VISIBLE
            if (!booksAdapter!!.hasFooter(loadMoreProgressView)) {
                val booksListAdapter = booksAdapter!!
                mRecyclerView.post {
                    if (loadMoreProgressView.visibility == View.VISIBLE &&
                        !booksListAdapter.hasFooter(loadMoreProgressView)) {
                        booksListAdapter.addFooterView(loadMoreProgressView)
                        if (userVisibleHint) {
                            scrollToLastItem()
                        }
                    }
                }
            }
        }
    }

    open fun hideLoadMoreProgressView() {
        // Setting GONE first also cancels any add still pending from showLoadMoreProgressView.
        loadMoreProgressView.visibility = View.GONE
        booksAdapter?.removeFooter(loadMoreProgressView)
    }

    protected open fun hasHeaderAdditionalMargin(): Boolean {
        return true
    }

    companion object {

        val DEFAULT_INT_VALUE = 0
    }
}
