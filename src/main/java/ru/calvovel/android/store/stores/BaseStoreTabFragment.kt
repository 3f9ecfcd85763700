/*
 * Serves as the shared base for store tab screens. It inflates a swipe-to-refresh list, binds it
 * to a MainTabStoreAdapter that the subclass creates, and implements StoreView by passing
 * presenter output to that adapter. The adapter field outlives the view, so onCreateView builds it
 * only when absent. onStart and onStop reach the presenter, while onResume and onPause toggle
 * adapter visibility. Swipe refreshes and taps on the error view both call the presenter's
 * refresh.
 */
package ru.calvovel.android.store.stores

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import org.koin.android.ext.android.inject

import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.main.LoadingPlaceholderData
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.dpToPx
import ru.calvovel.android.store.R
import ru.calvovel.android.store.adapters.MainTabStoreAdapter
import ru.calvovel.android.store.data.MainBlock
import ru.calvovel.android.store.data.StoreContentType
import ru.calvovel.android.store.presenter.BaseStorePresenterI
import ru.calvovel.android.store.ui.StoreView
import ru.calvovel.android.subscription.data.LitresSubscriptionService

/**
 * Subclasses supply the presenter and the adapter factory, and P is typed over StoreView, which
 * this class implements.
 */
abstract class BaseStoreTabFragment<P : BaseStorePresenterI<StoreView>> :
    BaseFragment(), StoreView {

    abstract fun getPresenter(): P
    /**
     * Called only from onCreateView, and only while the adapter field is null.
     */
    abstract fun initAdapter(): MainTabStoreAdapter

    /**
     * Filled in onCreateView or through setAdapter. Every StoreView method here uses safe calls,
     * so output that arrives while the field is null is dropped instead of throwing.
     */
    private var mainTabAdapter: MainTabStoreAdapter? = null
    val appNavigator: AppNavigator by inject()
    val subscriptionService: LitresSubscriptionService by inject()

    fun getAdapter(): MainTabStoreAdapter? {
        return mainTabAdapter
    }

    fun setAdapter(adapter: MainTabStoreAdapter?) {
        mainTabAdapter = adapter
    }

    override fun clearData() {
        mainTabAdapter?.clear()
    }

    // True when the adapter holds at least one book list block
    override val hasData: Boolean
        get() {
            val adapter = mainTabAdapter ?: return false
            // Compares each position's view type with enum ordinals, so it relies on the adapter
            // returning StoreContentType ordinals as view types. An empty adapter gives false.
            return (0 until adapter.itemCount).any { i ->
                val type = adapter.getItemViewType(i)
                type == StoreContentType.popularBooks.ordinal
                        || type == StoreContentType.popularAudios.ordinal
                        || type == StoreContentType.editorsChoose.ordinal
                        || type == StoreContentType.editorsAudioChoose.ordinal
                        || type == StoreContentType.newBooks.ordinal
                        || type == StoreContentType.newAudios.ordinal
                        || type == StoreContentType.soonInMarket.ordinal
                        || type == StoreContentType.recommendationEbooks.ordinal
                        || type == StoreContentType.popularEbooks.ordinal
                        || type == StoreContentType.editorsEbooksChoose.ordinal
                        || type == StoreContentType.upsaleAuthorBooks.ordinal
                        || type == StoreContentType.upsalePostponedBooks.ordinal
                        || type == StoreContentType.upsaleRelatedBooks.ordinal
                        || type == StoreContentType.upsaleMyBooks.ordinal
                        || type == StoreContentType.podcastNew.ordinal
                        || type == StoreContentType.podcastPop.ordinal
                        || type == StoreContentType.podcastBooks.ordinal
            }
        }

    override fun hideLoading() {
        // Every view lookup is null-safe, so after the view is gone only the adapter call has any
        // effect.
        view?.findViewById<SwipeRefreshLayout>(R.id.srl_store_main_tab)?.isRefreshing = false
        view?.findViewById<RecyclerView>(R.id.mainTabList)?.visibility = View.VISIBLE
        mainTabAdapter?.hideLoading()
    }

    override fun hideLoadingError() {
        view?.findViewById<View>(R.id.mainTabConnectionError)?.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.store_main_fragment, container, false)
        if (mainTabAdapter == null) {
            mainTabAdapter = initAdapter()
        }
        root.findViewById<RecyclerView>(R.id.mainTabList).apply {
            // The fixed size, a five-view cache and five prefetched rows keep nearby blocks ready.
            // Change animations are turned off so that rebinding a row, as updateBook does, skips
            // the crossfade.
            setHasFixedSize(true)
            setItemViewCacheSize(5)
            adapter = mainTabAdapter
            val manager = LinearLayoutManager(activity)
            manager.initialPrefetchItemCount = 5
            layoutManager = manager
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            addItemDecoration(LastItemSpacingDecoration())
        }
        root.findViewById<SwipeRefreshLayout>(R.id.srl_store_main_tab).setOnRefreshListener {
            // The error view is hidden before the reload, so a stale error is not left showing
            // over new results.
            root.findViewById<View>(R.id.mainTabConnectionError)?.visibility = View.GONE
            getPresenter().refresh()
        }
        return root
    }

    override fun onPause() {
        // The adapter hears of the visibility change before the superclass call, both here and in
        // onResume.
        mainTabAdapter?.onVisibilityChanged(false)
        super.onPause()
    }

    override fun onResume() {
        mainTabAdapter?.onVisibilityChanged(true)
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        getPresenter().onStart()
    }

    override fun onStop() {
        super.onStop()
        // Before the presenter stops, the adapter saves the list state of each visible row that is
        // a MainStoreHolder. With nothing laid out, both positions are NO_POSITION (-1), so the
        // range -1..-1 runs once and finds no holder.
        view?.findViewById<RecyclerView>(R.id.mainTabList)?.let { rv ->
            (rv.layoutManager as? LinearLayoutManager)?.let { lm ->
                val first = lm.findFirstVisibleItemPosition()
                val last = lm.findLastVisibleItemPosition()
                for (i in first..last) {
                    val holder = rv.findViewHolderForLayoutPosition(i) as? MainTabStoreAdapter.MainStoreHolder
                    if (holder != null) {
                        getAdapter()?.trySaveListState(holder)
                    }
                }
            }
        }
        getPresenter().onStop()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the list lets go of it before the view is dropped.
        view?.findViewById<RecyclerView>(R.id.mainTabList)?.adapter = null
        super.onDestroyView()
    }

    fun promoBelverexBannerListener(): View.OnClickListener {
        return View.OnClickListener {
            getPresenter().onPromoBelverexBannerClick()
        }
    }

    fun requireAdapter(): MainTabStoreAdapter {
        // Throws IllegalStateException if called before onCreateView or setAdapter has filled the
        // field.
        return mainTabAdapter ?: throw IllegalStateException("MainTabStoreAdapter is not created")
    }

    override fun showGenresBlocks(
        offset: Int,
        genresBlocks: List<MainBlock.GenreBookList>
    ) {
        // The offset goes straight to the adapter, and DEFAULT_OFFSET is available to callers that
        // have none.
        mainTabAdapter?.setGenresBooks(offset, genresBlocks)
    }

    override fun showGenresLoadMoreOnError() {
        showSnack(R.string.book_list_error_check_connection_toast)
        mainTabAdapter?.showGenresLoadMore()
    }

    override fun showLoading() {
        view?.findViewById<RecyclerView>(R.id.mainTabList)?.visibility = View.VISIBLE
    }

    override fun showLoadingError(refresh: Boolean) {
        // Loading is cleared first so the spinner stops. A tap on the error view then triggers the
        // same refresh as a swipe.
        hideLoading()
        val viewConnectionError = view?.findViewById<View>(R.id.mainTabConnectionError)
        viewConnectionError?.visibility = View.GONE
        viewConnectionError?.visibility = View.VISIBLE
        viewConnectionError?.setOnClickListener {
            getPresenter().refresh()
        }
    }

    override fun showMainBlocks(blocks: List<MainBlock>) {
        mainTabAdapter?.setContent(blocks)
    }

    override fun updateBook(updatedBook: BookMainInfo) {
        // Posting queues the update on the view's main-thread queue. While there is no view, the
        // update is skipped.
        view?.post {
            mainTabAdapter?.updateBook(updatedBook)
        }
    }

    override fun showLoading(loadingPlaceholderData: LoadingPlaceholderData) {
        view?.findViewById<RecyclerView>(R.id.mainTabList)?.visibility = View.VISIBLE
        // Unlike the no-argument overload, this also makes the adapter show placeholders built
        // from the given data.
        mainTabAdapter?.showLoading(loadingPlaceholderData)
    }

    /**
     * Adds 8dp below the last adapter item only, and every other item gets zero offsets. For
     * example, with 10 items, position 9 gets a bottom inset of dpToPx(8f) and positions 0 to 8
     * get none.
     */
    class LastItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            val totalItemCount = state.itemCount
            // A view being removed reports NO_POSITION (-1). That never equals itemCount - 1 while
            // the count is positive, so such a view gets no spacing.
            val currentItemPosition = parent.getChildAdapterPosition(view)

            if (totalItemCount > 0 && currentItemPosition == totalItemCount - 1) {
                outRect.set(0, 0, 0, parent.context.dpToPx(8f))
            } else if (totalItemCount > 0 && currentItemPosition == 0) {
                outRect.set(0, 0, 0, 0)
            } else {
                outRect.set(0, 0, 0, 0)
            }
        }
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
