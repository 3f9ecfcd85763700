/*
 * Base fragment for a paged book list that switches between a full-screen loader, an error view,
 * an empty view and a recycler of tiles fed by a view model. onCreateView inflates the layout,
 * finds its views and builds a CompositeAdapter with tile, paging-footer and survey-banner
 * delegates. onViewCreated attaches the adapter and launches three view-lifecycle coroutines, and
 * onResume asks the view model for its first load. Each BookViewState goes through
 * onNewTilesChanged, which toggles the visible view and adds, replaces or removes a single footer
 * item at the end of the adapter list. The hasError flag is shared by the error, retry and loading
 * paths, so the connection snackbar shows once per run of failures.
 */
package ru.calvovel.android.ui.fragments.booklists.base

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
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.inject
import ru.calvovel.android.R
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.book.sync.position.api.external.launcher.LoadSyncedBookLauncher
import ru.calvovel.android.booklist.domain.models.RecommendationsSurveyBannerDelegateAdapterItem
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.booklist.ui.holders.RecommendationsSurveyBannerDelegateAdapter
import ru.calvovel.android.commons.baseui.activity.RecyclerViewPoolProvider
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.baseui.fragments.BaseDynamicToolbarFragment
import ru.calvovel.android.commons.baseui.state.LoadDataState
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.errorblock.FooterState
import ru.calvovel.android.errorblock.LoadingErrorListFooterAdapter
import ru.calvovel.android.errorblock.LoadingErrorListFooterDelegateAdapterItem
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.tiles.event.UiEffect
import ru.calvovel.android.tiles.presentation.TilesAdapterDelegate
import ru.calvovel.android.tiles.presentation.model.TilesBookItem
import ru.calvovel.android.tiles.ui.BookViewState
import ru.calvovel.android.tiles.viewholder.ext.setupForTiles
import ru.calvovel.android.ui.adapters.booklistadapters.adapterutils.RecyclerViewHelper
import ru.calvovel.android.ui.fragments.booklists.getSourceInternalFromListName
import ru.calvovel.android.ui.views.listeners.RecyclerEndlessScrollListenerWithAnalytics
import ru.calvovel.search.di.SearchDependencyProvider

/**
 * Base class for fragments show with structure is loading view, error view and recycler view
 * loading - BaseBookListFragment.mLoadView
 * error - BaseBookListFragment.mErrorView
 * recycler view - R.id.booksList
 */
abstract class BaseBookListFragment<T: BookInfoDomain, VM: BaseBookListViewModel<T>> : BaseDynamicToolbarFragment() {

    /**
     * Set after every load error and cleared by retry, refresh() and the Loading state.
     * showErrorFooter reads it, so a connection snackbar appears only on the first failure of a
     * run.
     */
    var hasError: Boolean = false

    /**
     * Both footer views are inflated in onCreateView with the recycler as layout parent but are
     * not attached. The in-list footer is an adapter item, and this view only has its visibility
     * set.
     */
    lateinit var loadMoreProgressView: View
    lateinit var loadMoreErrorView: View

    /**
     * Assigned in onCreateView and nulled in onDestroyView. containerView throws while it is null.
     */
    var contentContainer: ViewGroup? = null

    /**
     * When true, any growth of the adapter list jumps to position 0 (see onCurrentListChanged).
     * Appending a footer item also counts as growth.
     */
    open var scrollListTopIfDataSetWasIncreased: Boolean = false

    val appConfigurationProvider: AppConfigurationProvider by inject(AppConfigurationProvider::class.java)
    val logger: Logger by inject(Logger::class.java)

    lateinit var adapter: CompositeAdapter

    val bookViewHolderProvider: BookViewHolderProvider by inject(BookViewHolderProvider::class.java)
    val loadSyncedBookLauncher: LoadSyncedBookLauncher by inject(LoadSyncedBookLauncher::class.java)
    val accountDependencyProvider: AccountDependencyProvider by inject(AccountDependencyProvider::class.java)
    val getStringUrlFromArtListUrlDataUseCase: GetStringUrlFromArtListUrlDataUseCase by inject(
        GetStringUrlFromArtListUrlDataUseCase::class.java
    )

    /**
     * Held as a Lazy, so the navigator is resolved only when .value is first read.
     */
    var appNavigator: Lazy<AppNavigator> = inject(AppNavigator::class.java)
    /**
     * Defaults to null. createCompositeAdapter merges it into the source passed to tiles and the
     * banner.
     */
    open val sourceInternalHistory: SourceInternalHistory? by lazy<SourceInternalHistory?>(LazyThreadSafetyMode.NONE) {
        null
    }

    val searchDependencyProvider: SearchDependencyProvider by inject(SearchDependencyProvider::class.java)

    /**
     * The same instance as adapter, typed as a plain RecyclerView.Adapter. Reading it before
     * onCreateView throws, because adapter is lateinit.
     */
    val booksAdapter: RecyclerView.Adapter<*>
        get() = adapter

    abstract val bookListViewModel: VM

    /**
     * Hook for subclasses, called after a new tiles list has been committed; does nothing by default.
     */
    open fun verifyItems() {

    }

    /**
     * The default listener asks for the next page through LoadDataState.More. A subclass returning
     * null disables paging, and onCreateView then adds no listener.
     */
    open fun getScrollListener(): RecyclerView.OnScrollListener? {
        return RecyclerEndlessScrollListenerWithAnalytics(listName) {
            bookListViewModel.loadData(LoadDataState.More)
        }
    }

    /**
     * Any replacement layout must contain swipeRefreshLayout, booksList, content_container,
     * loadView and errorView with errorRetryBtn. onCreateView and containerView dereference them
     * without null checks.
     */
    @LayoutRes
    open fun getLayoutId(): Int {
        return R.layout.fragment_books_list
    }

    /**
     * The builder gets delegates in this order: tiles, the paging footer, then the survey banner.
     * sourceInternal is computed once, and the banner click captures it.
     */
    fun createCompositeAdapter(): CompositeAdapter {
        val compositeAdapterBuilder = getDefaultAdapterBuilder()

        val tilesListener = BaseBookListFragmentCreateCompositeAdapterClosure(this)
        // The list name is mapped to a SourceInternal, and sourceInternalHistory is attached to it
        // when present.
        val sourceInternal = listName.getSourceInternalFromListName().asHistory(sourceInternalHistory)
        val artsListInitialUrl = this.artsListInitialUrl
        // The initial list URL is turned into a string only when present; otherwise tiles get
        // null.
        val artsListInitialUrlStr = if (artsListInitialUrl != null) getStringUrlFromArtListUrlDataUseCase(artsListInitialUrl) else null
        compositeAdapterBuilder.add(
            TilesAdapterDelegate(
                tilesListener,
                sourceInternal,
                artsListInitialUrlStr
            )
        )
        compositeAdapterBuilder.add(
            LoadingErrorListFooterAdapter(::retryLoadMoreWhenRetryClicked),
        )
        // Passes this fragment to the builder with the callback, so scroll-to-top on list growth
        // is wired into every adapter built here.
        compositeAdapterBuilder.setOnCurrentListChanged(this) { previousList, currentList ->
            onCurrentListChanged(previousList, currentList)
        }
        compositeAdapterBuilder.add(
            RecommendationsSurveyBannerDelegateAdapter {
                bookListViewModel.openRecommendationSurvey(sourceInternal.sourceInternal)
            }
        )
        return compositeAdapterBuilder.build()
    }

    // Scrolls so that the bottom of the last item is aligned with the bottom of the list
    private fun scrollToLastItem(scrollListTopIfDataSetWasIncreased: Boolean) {
        // This parameter shadows the field of the same name. It holds whether the list was already
        // scrolled to its end before the footer was appended.
        if (scrollListTopIfDataSetWasIncreased) {
            val layoutManager = mRecyclerView!!.layoutManager as LinearLayoutManager?
            if (layoutManager != null) {
                val recyclerViewAdapter = mRecyclerView!!.adapter!!
                val lastPosition = recyclerViewAdapter.itemCount - 1
                // First the last item is brought to the top of the viewport so it gets laid out.
                // The posted step runs after that layout and can measure it.
                layoutManager.scrollToPositionWithOffset(lastPosition, 0)
                mRecyclerView!!.post {
                    scrollToItemBottom(layoutManager, lastPosition)
                }
            }
        }
    }

    /**
     * Offset = recycler height − item height, which puts the item's bottom on the list's bottom
     * edge. For example, 1200 px − 100 px gives 1100. Nothing happens if the item view is not laid
     * out.
     */
    private fun scrollToItemBottom(layoutManager: LinearLayoutManager, position: Int) {
        val lastVisibleItemView: View? = layoutManager.findViewByPosition(position)
        if (lastVisibleItemView != null) {
            val dy: Int = mRecyclerView!!.measuredHeight - lastVisibleItemView.measuredHeight
            layoutManager.scrollToPositionWithOffset(position, dy)
        }
    }

    /**
     * Does nothing unless the field is true. With it true, 20 items becoming 21 scrolls to 0,
     * while equal or smaller sizes leave the position unchanged.
     */
    private fun <T : DelegateAdapterItem> onCurrentListChanged(previousList: List<T>, currentList: List<T>) {
        if (!scrollListTopIfDataSetWasIncreased) {
            return
        }

        if (currentList.size > previousList.size) {
            mRecyclerView!!.scrollToPosition(0)
        }
    }

    /**
     * Subclasses can return a builder that already holds extra delegates. createCompositeAdapter
     * adds its three on top.
     */
    open fun getDefaultAdapterBuilder(): CompositeAdapter.Builder {
        return CompositeAdapter.Builder()
    }

    open val artsListInitialUrl: ArtListUrlData? = null

    /**
     * Uses the activity's shared view pool when it offers one. It must run after adapter is
     * created and mRecyclerView is found, which is why onViewCreated calls it.
     */
    open fun setupRecyclerView() {
        val activity = requireActivity()
        if (activity is RecyclerViewPoolProvider) {
            RecyclerViewHelper.configRecyclerViewPool(mRecyclerView, (activity as RecyclerViewPoolProvider).bookListRecyclerViewPool)
        }

        mRecyclerView!!.adapter = adapter
        mRecyclerView!!.setupForTiles(
            context = requireContext(),
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The banner is recognised when its view type equals the hash code of its item
                // class. It spans the configured maximum span count, and every other item takes
                // one span.
                override fun getSpanSize(position: Int): Int {
                    val has = mRecyclerView!!.adapter?.getItemViewType(position)
                    return if (RecommendationsSurveyBannerDelegateAdapterItem::class.java.hashCode().equals(has)) {
                        resources.getInteger(ru.calvovel.android.audio.R.integer.tiles_list_layout_max_span)
                    } else {
                        1
                    }
                }
            }
        )
    }

    /**
     * Clears hasError first, so a renewed failure shows its snackbar again.
     */
    private fun retryLoadMoreWhenRetryClicked() {
        hasError = false
        val loadDataState = LoadDataState.More
        bookListViewModel.loadData(loadDataState)
    }

    /**
     * If tiles exist, they stay visible with an error footer, using the connection code. Otherwise
     * the full error view is shown, flagged as a network error. hasError is set only after the
     * footer call, so that call still sees the previous value.
     */
    open fun onNoConnectionError() {
        hideLoadMoreProgressView()
        if (hasBookTiles()) {
            showErrorFooter(200002)
            showContent()
        } else {
            showError(true, null)
        }
        hasError = true
    }

    /**
     * add load more error item at the end of current list
     */
    open fun onError(code: Int, message: String?) {
        // The paging footer is removed first, then replaced by an error footer when tiles exist.
        hideLoadMoreProgressView()
        if (hasBookTiles()) {
            showErrorFooter(code)
            showContent()
        } else {
            // Only these two codes get the network variant of the full-screen error. Any other
            // code shows the message passed in.
            val showNetworkError =
                code == 200004 || code == 200002
            showError(showNetworkError, message)
        }
        hasError = true
    }

    /**
     * Maps each view state onto the swipe spinner, the footer item and the choice between loader,
     * content, error and empty views. Initial is ignored.
     */
    open fun onNewTilesChanged(viewState: BookViewState<out DelegateAdapterItem>) {
        if (adapter == null) {
            adapter = createCompositeAdapter()
        }
        when (viewState) {
            is BookViewState.Initial -> {}
            is BookViewState.CacheCleared -> {
                // After a cache clear, spinner and footer are removed and the full loader shows
                // before reloading. refresh() still returns early if the view model is already
                // loading.
                setIsRefreshing(false)
                hideLoadMoreProgressView()
                removeLoadingErrorFooter()
                showLoading()
                refresh()
            }
            is BookViewState.NoConnectionError -> {
                setIsRefreshing(false)
                onNoConnectionError()
            }
            is BookViewState.BooksRetrieveError -> {
                setIsRefreshing(false)
                onError(viewState.code, viewState.message)
            }
            is BookViewState.Loading -> {
                // Clearing hasError here means the next failure counts as a first failure again.
                hasError = false
                showLoadMoreProgressView()
                if (!viewState.items.isNullOrEmpty()) {
                    showContent()
                } else {
                    showLoading()
                }
            }
            is BookViewState.Refreshing -> {
                showLoadMoreProgressView()
                if (!viewState.items.isNullOrEmpty()) {
                    // The pull-to-refresh spinner is shown only when items are already on screen.
                    // Otherwise the full loader stands in for it.
                    setIsRefreshing(true)
                    showContent()
                } else {
                    showLoading()
                }
            }
            is BookViewState.Idle -> {
                setIsRefreshing(false)
                hideLoadMoreProgressView()
                removeLoadingErrorFooter()
                // Null items are submitted as an empty list. Search screens still show content
                // when empty instead of the empty view.
                val items = viewState.items ?: emptyList()
                submitListForNewTiles(items)
                if (!viewState.items.isNullOrEmpty() || isSearch()) {
                    showContent()
                } else {
                    showEmpty()
                }
            }
        }
    }

    /**
     * Reports the book infos of any tiles to the view model, then keeps only the items before the
     * first tile, dropping footers, and appends the new list. For example, [H, T1, T2, F] plus [A]
     * gives [H, A]. verifyItems runs once the diff is committed.
     */
    open fun submitListForNewTiles(list: List<DelegateAdapterItem>) {
        val adapter = getCompositeAdapterOrNull() ?: return
        list.filterIsInstance<TilesBookItem>()
            .map { it.artContent.bookInfo }
            .takeIf { it.isNotEmpty() }
            ?.let {
                bookListViewModel.onBookListSubmittedOnUI(it, listName)
            }
        val currentList = adapter.getCurrentList().toMutableList()
        val prevList = currentList.takeWhile { it !is TilesBookItem }
            .filter { it !is LoadingErrorListFooterDelegateAdapterItem }
            .toList()
        adapter.submitList(prevList + list) {
            verifyItems()
        }
    }

    fun hasBookTiles(): Boolean {
        // Elvis binds tighter than `>`, so a missing adapter or list yields 0 and the result is
        // false.
        return getCompositeAdapterOrNull()?.currentList?.count { it is TilesBookItem } ?: 0 > 0
    }

    /**
     * Throws before onCreateView and after onDestroyView, while contentContainer is null.
     */
    val containerView: ViewGroup
        get() = contentContainer ?: throw IllegalArgumentException("Required value was null.")

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Waits for the next pre-draw so the new dimensions are measured, then resizes tile
        // holders and rebinds everything. The listener removes itself so it runs once. Returning
        // false cancels that frame, so the next frame draws with the new sizes.
        mRecyclerView!!.viewTreeObserver
            .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    mRecyclerView!!.viewTreeObserver.removeOnPreDrawListener(this)
                    RecyclerViewHelper.configBookViewHoldersSize(mRecyclerView)
                    if (mRecyclerView!!.adapter != null) {
                        mRecyclerView!!.adapter!!.notifyDataSetChanged()
                    }
                    return false
                }
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(getLayoutId(), container, false)
        mSwipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        if (mSwipeRefreshLayout != null) {
            // DISAPPEARING transitions are enabled, and parent hierarchy animation is turned off
            // below.
            val layoutTransition = mSwipeRefreshLayout.getLayoutTransition()
            layoutTransition?.enableTransitionType(LayoutTransition.DISAPPEARING)
        }
        if (mSwipeRefreshLayout != null) {
            val layoutTransition = mSwipeRefreshLayout.getLayoutTransition()
            layoutTransition?.setAnimateParentHierarchy(false)
        }
        // The adapter is created here, before setupRecyclerView in onViewCreated attaches it.
        adapter = createCompositeAdapter()
        initToolbar()
        mRecyclerView = view.findViewById<RecyclerView>(R.id.booksList)
        mSwipeRefreshLayout!!.setColorSchemeColors(
            view.context.resolveColorInt(R.attr.colorSecondary)
        )
        // Swipe and the error view's retry both go through refresh(), which clears hasError.
        mSwipeRefreshLayout!!.setOnRefreshListener { this.refresh() }
        val scrollListener: RecyclerView.OnScrollListener? = getScrollListener()
        if (scrollListener != null) {
            mRecyclerView!!.addOnScrollListener(scrollListener)
        }
        contentContainer = view.findViewById<ViewGroup>(R.id.content_container)
        mLoadView = view.findViewById<View>(R.id.loadView)
        mErrorView = view.findViewById<View>(R.id.errorView)
        mErrorView!!.findViewById<View>(R.id.errorRetryBtn)!!.setOnClickListener { this.refresh() }
        loadMoreProgressView = inflater.inflate(
            ru.calvovel.android.audio.R.layout.load_more_progress_footer,
            mRecyclerView, false
        )
        loadMoreErrorView = inflater.inflate(
            ru.calvovel.android.audio.R.layout.load_more_error_footer,
            mRecyclerView, false
        )
        // The retry button is optional in this layout, unlike errorRetryBtn above.
        loadMoreErrorView.findViewById<View>(ru.calvovel.android.audio.R.id.loadMoreErrorRetryBtn)
            ?.setOnClickListener { retryLoadMoreWhenRetryClicked() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Holds restored scroll state until the adapter has items.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
        // RecyclerView throws if stable ids are changed while observers are registered.
        if (!adapter.hasObservers()) {
            adapter.setHasStableIds(true)
        }

        // Must follow onCreateView because it reads containerView. setupEmptyStateView then needs
        // the view it creates.
        setEmptyView()

        setupEmptyStateView(mEmptyView)
        showLoading()

        // The three collectors are tied to the view lifecycle and are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = BaseBookListFragmentSubscribeOnNewTileChangesClosure(this))
        viewLifecycleOwner.lifecycleScope.launch(block = BaseBookListFragmentSubscribeOnNewTileChangesClosure2(this))
        viewLifecycleOwner.lifecycleScope.launch(block = BaseBookListFragmentSubscribeUiEventsFlowClosure(this))
    }

    /**
     * OpenBook, ShowToast and OpenTextBookInReadApp reset the effect after handling, while the
     * other branches leave it set. Actions that need a context or activity are skipped when the
     * fragment is detached.
     */
    internal fun onUIEffect(effect: UiEffect) {
        when (effect) {
            is UiEffect.OpenBook -> {
                context?.let {
                    bookViewHolderProvider.openBook(it, effect.bookInfo.hubId, null)
                }
                bookListViewModel.resetUiEffect()
            }
            is UiEffect.OpenAudiobook -> {
                context?.let {
                    bookViewHolderProvider.playBook(
                        it,
                        effect.bookInfo,
                        effect.forFragment,
                        effect.openPlayer,
                        SourceInternal.CatalogBookList
                    )
                }
            }
            is UiEffect.PauseAudiobook -> {
                if (context != null) {
                    bookListViewModel.pauseBook(effect.bookInfo, SourceInternal.CatalogBookList)
                }
            }
            is UiEffect.OpenFakeBook -> {
                loadSyncedBookLauncher.launch(effect.bookInfo.hubId, SourceInternal.List)
            }
            is UiEffect.ShowToast -> {
                showSnack(effect.text)
                bookListViewModel.resetUiEffect()
            }
            is UiEffect.DeleteBook -> {
                context?.let {
                    bookViewHolderProvider.deleteFiles(effect.bookInfo, it)
                }
            }
            is UiEffect.OpenTextBookInReadApp -> {
                searchDependencyProvider.tryRunRead(effect.bookId)
                bookListViewModel.resetUiEffect()
            }
            is UiEffect.AddBookToArchive -> {
                activity?.let {
                    bookViewHolderProvider.putToArchive(effect.bookId, it, false)
                }
            }
            else -> {}
        }
    }

    /**
     * Removes the previous empty view first, so repeated calls do not stack copies in the
     * container.
     */
    open fun setEmptyView() {
        if (mEmptyView != null) {
            containerView.removeView(mEmptyView)
        }

        val inflater = LayoutInflater.from(context)
        mEmptyView = inflateEmptyView(inflater, containerView)
    }

    open fun inflateEmptyView(inflater: LayoutInflater, container: ViewGroup): View? {
        // Inflating with a root attaches the layout and returns the root, so the lookup searches
        // the whole container.
        return inflater.inflate(ru.calvovel.android.audio.R.layout.view_book_list_empty, container)
            .findViewById<View>(R.id.empty_view)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. A null list name is passed as an empty string.
        bookListViewModel.initialLoadData(listName.orEmpty())
    }

    override fun onStop() {
        super.onStop()
        // Saves state only for an AutofitRecyclerView whose LinearLayoutManager (grid included)
        // recycles children on detach.
        val layoutManager = mRecyclerView!!.layoutManager
        if (layoutManager == null || mRecyclerView !is AutofitRecyclerView || (layoutManager !is LinearLayoutManager
                    || !layoutManager.getRecycleChildrenOnDetach())
        ) {
            return
        }
        (mRecyclerView as AutofitRecyclerView).prepareSaveState()
    }

    abstract val listName: String?

    open fun isSearch(): Boolean = false

    override fun onDestroyView() {
        contentContainer = null
        // Detaches the adapter and the view pool, which may be the activity's shared one, before
        // the view is torn down.
        mRecyclerView?.adapter = null
        mRecyclerView?.setRecycledViewPool(null)
        super.onDestroyView()
    }

    fun scrollToTop() {
        val layoutManager = mRecyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // The scroll is posted so it starts after any pending layout.
            val visibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
            // Smooth scrolling is started only when item 0 is not already completely visible.
            if (visibleItem != 0) {
                mRecyclerView!!.post { mRecyclerView?.smoothScrollToPosition(0) }
            }
        }
    }

    open fun refresh(force: Boolean) {
        // Ignored while a load is running, so repeated swipes do not stack requests.
        if (bookListViewModel.isLoading()) {
            return
        }
        removeLoadingErrorFooter()
        bookListViewModel.loadData(LoadDataState.Refresh)
    }

    open fun refresh() {
        hasError = false
        refresh(false)
    }

    open fun setIsRefreshing(isLoading: Boolean) {
        // Throws if the layout has no swipeRefreshLayout.
        mSwipeRefreshLayout!!.setRefreshing(isLoading)
    }

    /**
     * Removes both loading and error footers, since they share one item type.
     */
    fun removeLoadingErrorFooter() {
        val adapter = adapter ?: return
        val currentList: MutableList<DelegateAdapterItem> = adapter.currentList.toMutableList().apply {
            removeAll { it is LoadingErrorListFooterDelegateAdapterItem }
        }
        adapter.submitList(currentList)
    }

    /**
     * Performs the same removal as removeLoadingErrorFooter.
     */
    open fun hideLoadMoreProgressView() {
        val adapter = adapter ?: return
        val currentList: MutableList<DelegateAdapterItem> = adapter.currentList.toMutableList().apply {
            removeAll { it is LoadingErrorListFooterDelegateAdapterItem }
        }
        adapter.submitList(currentList)
    }

    open fun showLoadMoreProgressView() {
        val recyclerAdapter = mRecyclerView!!.adapter
        // Computed before the footer is added. With 10 items and position 9 fully visible it is
        // true, so the list then follows the new footer to the bottom.
        val scrollToEnd = recyclerAdapter != null &&
            (mRecyclerView!!.layoutManager as LinearLayoutManager?)!!.findLastCompletelyVisibleItemPosition() == recyclerAdapter.itemCount - 1
        loadMoreProgressView.visibility = View.VISIBLE
        getCompositeAdapterOrNull()?.also { adapter ->
            val currentList: MutableList<DelegateAdapterItem> = adapter.currentList.toMutableList().apply {
                removeAll { it is LoadingErrorListFooterDelegateAdapterItem }
                // Any existing footer is swapped for a loading one, so the list ends with at most
                // one footer.
                val footerItem = LoadingErrorListFooterDelegateAdapterItem(FooterState.LOADING)
                add(footerItem)
            }
            adapter.submitList(currentList) {
                scrollToLastItem(scrollToEnd)
            }
        }
    }

    fun getCompositeAdapterOrNull(): CompositeAdapter? {
        return adapter
    }

    /**
     * Replaces any footer with an error footer, then reports the code through a snackbar or the
     * auth prompt.
     */
    fun showErrorFooter(errorCode: Int) {
        val recyclerAdapter = mRecyclerView!!.adapter
        val layoutManager = recyclerAdapter?.run { mRecyclerView!!.layoutManager as LinearLayoutManager }
        val lastVisiblePosition = layoutManager?.findLastCompletelyVisibleItemPosition()
        val scrollToEnd = recyclerAdapter != null && lastVisiblePosition == recyclerAdapter.itemCount

        val adapter = adapter ?: return
        val currentList: MutableList<DelegateAdapterItem> = adapter.currentList.toMutableList().apply {
            removeAll { it is LoadingErrorListFooterDelegateAdapterItem }
            val errorFooterItem = LoadingErrorListFooterDelegateAdapterItem(FooterState.ERROR)
            add(errorFooterItem)
        }
        adapter.submitList(currentList)

        // 200002, 200004: connection errors; 200003: authorization error
        when (errorCode) {
            // The connection snackbar is shown only while hasError is still false.
            200002, 200004 -> if (!hasError) {
                showSnack(ru.calvovel.android.audio.R.string.book_list_error_check_connection_toast)
            }

            200003 -> accountDependencyProvider.showAuthWithError(
                ru.calvovel.android.audio.R.string.signup_error_relogin_message_auth_error,
                listName.getSourceInternalFromListName()
            )

            else -> showSnack(ru.calvovel.android.audio.R.string.book_list_error_unknown)
        }
    }

    /**
     * The layout must contain shelfImage, messageView and actionButton, or the non-null assertions
     * throw. All three are hidden, and the nothing-found text is set for subclasses that make it
     * visible.
     */
    open fun setupEmptyStateView(emptyView: View) {
        val shelvesIconView = emptyView.findViewById<ImageView>(ru.calvovel.android.audio.R.id.shelfImage)!!
        val errorMessageTitleView = emptyView.findViewById<TextView>(R.id.messageView)!!
        val reloadButton = emptyView.findViewById<Button>(ru.calvovel.android.audio.R.id.actionButton)!!

        shelvesIconView.visibility = View.INVISIBLE
        reloadButton.visibility = View.INVISIBLE
        errorMessageTitleView.visibility = View.INVISIBLE
        errorMessageTitleView.setText(ru.calvovel.android.audio.R.string.book_list_nothing_found)
    }

    /**
     * Returns null by default. Subclasses may supply a header view.
     */
    open fun getHeaderView(): View? {
        return null
    }
}
