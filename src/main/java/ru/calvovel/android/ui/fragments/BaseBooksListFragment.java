/*
 * Shows a paged book list in a RecyclerView and drives it from the list's delegate callbacks.
 * onCreateView builds the recycler, the swipe-to-refresh, the footers and the scroll listener.
 * onActivityCreated then resolves the list, registers this fragment as a delegate, attaches the
 * adapter and picks one of refresh, first page load, empty or content. refresh and loadMore set
 * the loading flag, and didLoadMoreBooks and didFailLoadMoreBooks clear it and switch the visible
 * state, sometimes chaining another page. The loading and loadMoreError flags gate every further
 * request from scrolling, resume and retry buttons.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.ui.views.CenteredMarginItemDecorator;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;
import ru.calvovel.android.commons.views.recycler.manager.ResizableLayoutManager;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.manager.LTBookListManager;
import ru.calvovel.android.managers.LTOffersManager;
import ru.calvovel.android.models.BookLists.LTBookList;
import ru.calvovel.android.models.BookLists.LTMutableBookList;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.ui.adapters.AdapterWrapper;
import ru.calvovel.android.ui.adapters.BookListAdapters.LTBookListRecyclerAdapter;
import ru.calvovel.android.ui.views.TopBottomMarginRecyclerDecorator;
import ru.calvovel.android.ui.views.listeners.RecyclerEndlessScrollListenerWithAnalytics;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.UiUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public abstract class BaseBooksListFragment extends BaseDynamicToolbarFragment implements LTBookList.DownloadDelegate,
        LTBookListManager.Delegate, LTOffersManager.AdsFreeDelegate, HolderBindListener {
    /**
     * Page size passed to loadMoreBooks through getBookLoadCount; half of it (10) is the auto-load
     * threshold in didLoadMoreBooks.
     */
    public static final int BOOKS_LOAD_COUNT = 20;
    /**
     * Margin in dp taken off the display width when a single card fills the row, e.g. a 360 dp
     * screen gives a 344 dp column.
     */
    public static final int LEFT_RIGHT_MARGIN_WHEN_USE_ONE_CARD = 16;
    /**
     * A mutable list whose last reload is older than 4 hours (14,400,000 ms) is refreshed in
     * onActivityCreated.
     */
    public static final long RELOAD_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(4);

    public RecyclerEndlessScrollListenerWithAnalytics mScrollListener;
    public LTBookListRecyclerAdapter mBooksAdapter;
    public View mLoadMoreProgressView;
    public View mLoadMoreErrorView;
    /**
     * True from the moment a refresh or page load is requested until a load callback clears it;
     * refresh, loadMore and canLoadMoreBooks all check it.
     */
    public boolean loading;
    /**
     * Set at the end of onActivityCreated, so onResume retries loading only once the adapter and
     * list are wired.
     */
    public boolean isCreated;
    /**
     * Set after a failed page load; the scroll listener stops auto-loading until a successful load
     * clears it, while the footer retry button calls loadMore directly.
     */
    public boolean loadMoreError;
    public ViewGroup contentContainer;
    /**
     * Pending delayed refresh for the fromshelves extra, kept so onDestroyView can cancel it
     * before it fires on a destroyed view.
     */
    private Subscription shelvesRefreshSubscription;

    /**
     * Resolved from Koin on first getValue, which happens when onActivityCreated wraps the
     * adapter.
     */
    public Lazy<AppNavigator> navigator = KoinJavaComponent.inject(AppNavigator.class);

    public boolean isLoading() {
        return loading;
    }

    /**
     * Only switching loading off touches the swipe spinner, so starting a load never shows the
     * pull-to-refresh indicator by itself.
     */
    public void setIsLoading(boolean isLoading) {
        if (!isLoading) {
            mSwipeRefreshLayout.setRefreshing(isLoading);
        }
        loading = isLoading;
    }

    /**
     * Both conditions must hold: no load in flight and the list reports more pages; a
     * BookListWrapper always answers false.
     */
    public final boolean canLoadMoreBooks() {
        return !loading && getMutableBookList().canLoadMore();
    }

    /**
     * Marks loading, drops an old error footer, shows full-screen loading only when the adapter
     * has no rows, then asks for getBookLoadCount books; the result arrives in didLoadMoreBooks or
     * didFailLoadMoreBooks.
     */
    public final void loadMore() {
        if (!isLoading() && canLoadMoreBooks()) {
            setIsLoading(true);
            mBooksAdapter.removeFooter(mLoadMoreErrorView);
            if (mBooksAdapter.isEmpty()) {
                showLoading();
            }
            showLoadMoreProgressView();
            getMutableBookList().loadMoreBooks(getBookLoadCount());
        }
    }

    public abstract LTBookList getBookList();
    public abstract String getListName();

    /**
     * Cached mutable view of getBookList; reset to null in onCreateView so each new view resolves
     * it again.
     */
    public LTMutableBookList mutableBookList;
    /**
     * Uses the list itself when it is already mutable, otherwise wraps it once in BookListWrapper
     * and reuses that wrapper on later calls.
     */
    public LTMutableBookList getMutableBookList() {
        if (mutableBookList == null) {
            LTBookList bookList = getBookList();
            if (bookList instanceof LTMutableBookList) {
                mutableBookList = (LTMutableBookList) bookList;
            } else {
                mutableBookList = new BookListWrapper(bookList);
            }
        }
        return mutableBookList;
    }

    public int getLayoutId() {
        return R.layout.fragment_books_list;
    }

    /**
     * Subclasses may override the page size; the value also sets the visible threshold in
     * didLoadMoreBooks.
     */
    public int getBookLoadCount() {
        return BOOKS_LOAD_COUNT;
    }

    @Override
    public void onFinishBind(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onStartBind(RecyclerView.ViewHolder viewHolder) {
    }

    /**
     * Exposes a plain book list as a mutable one that never loads more books.
     */
    public class BookListWrapper implements LTMutableBookList {

        public LTBookList bookList;

        public BookListWrapper(LTBookList bookList) {
            this.bookList = bookList;
        }

        @Override
        public void addDelegate(LTBookList.Delegate delegate) {
            bookList.addDelegate(delegate);
        }

        @Override
        public BookMainInfo bookAtIndex(int index) {
            return bookList.bookAtIndex(index);
        }

        @Override
        public long bookIdAtIndex(int index) {
            return bookList.bookIdAtIndex(index);
        }

        @Override
        public boolean isLoading() {
            return bookList.isLoading();
        }

        @Override
        public long lastReloadTime() {
            // Reports the current time, so the wrapped list always looks freshly reloaded.
            return LTTimeUtils.getCurrentTime();
        }

        @Override
        public void refresh(boolean withAuth) {
            bookList.refresh(withAuth);
        }

        @Override
        public void removeAllDelegates() {
            bookList.removeAllDelegates();
        }

        @Override
        public void removeDelegate(LTBookList.Delegate delegate) {
            bookList.removeDelegate(delegate);
        }

        @Override
        public int size() {
            return bookList.size();
        }

        @Override
        public void unsubscribeFromEvents() {
            bookList.unsubscribeFromEvents();
        }

        @Override
        public boolean canLoadMore() {
            // Always false, so canLoadMoreBooks and the endless scroll never request pages for a
            // wrapped list.
            return false;
        }

        @Override
        public void loadMoreBooks(int i) {

        }

        @Override
        public void clear() {
        }

        @Override
        public void notifyCacheClear() {

        }
    }

    /**
     * After the cache is discarded, waits until the fragment is visible, then shows loading and
     * refreshes with auth, using the field that getMutableBookList filled.
     */
    @Override
    public void cacheDidDiscard() {
        getFragmentHelper().executeOnVisible(() -> {
            showLoading();
            setIsLoading(true);
            mutableBookList.refresh(true);
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LTMutableBookList bookList = getMutableBookList();
        // Registers this fragment with the list, the list manager and the offers manager so their
        // callbacks reach the overrides in this class.
        bookList.addDelegate(BaseBooksListFragment.this);
        LTBookListManager.getInstance().addDelegate(BaseBooksListFragment.this);
        LTOffersManager.INSTANCE.addDelegate(BaseBooksListFragment.this);
        // Postponed handling depends on the list name matching the literal "Postponed books"; the
        // flag feeds both the list conversion and the analytics call.
        boolean isPostponed = "Postponed books".equals(getListName());
        // The conversion of the list is handed over as a lambda rather than a built list.
        Analytics.INSTANCE.getAppAnalytics().trackLoadedBooksInListView(
                () -> BookHelper.convertToList(bookList, isPostponed), getListName(), isPostponed);
        // The adapter must exist before the refresh and loadMore calls below, which add and remove
        // its footers.
        mBooksAdapter = getBookListAdapter(bookList, getListName());
        mBooksAdapter.holderBindListener = this;
        mBooksAdapter.setHasStableIds(true);
        // The recycler gets the wrapped adapter, while mBooksAdapter keeps the inner one for the
        // header and footer calls.
        mRecyclerView.setAdapter(AdapterWrapper.wrapAdapter(getListName(), mBooksAdapter, navigator.getValue()));
        // Copies the list's own in-flight state so the checks below see a load that is already
        // running.
        setIsLoading(bookList.isLoading());
        // Wrapped lists cannot page, so they are filled by refresh; mutable lists go through the
        // reload-age check and paging.
        if (bookList instanceof BookListWrapper) {
            // For an empty wrapper, keeps the spinner when a load runs; the refresh call returns
            // early in that case.
            if (bookList.size() == 0) {
                if (isLoading()) {
                    showLoading();
                }
                refresh(false);
            } else {
                // A non-empty wrapper shows its rows at once and refreshes them in the background
                // unless a load is already running.
                showContent();
                if (!isLoading()) {
                    if (getActivity() != null && getActivity().getIntent() != null
                            && getActivity().getIntent().getExtras() != null
                            && getActivity().getIntent().getExtras().containsKey("fromshelves")) {
                        // When opened with the "fromshelves" extra, the refresh waits 5 seconds.
                        // The subscription is stored and released when the view is destroyed.
                        shelvesRefreshSubscription = Observable.timer(5000, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        atLong -> refresh(false));
                    } else {
                        refresh(false);
                    }

                } else {
                    // A load is already running for a non-empty list, so only the footer progress
                    // is shown.
                    showLoadMoreProgressView();
                }
            }
        } else {
            // Deadline is the last reload plus 4 hours; a reload at t=0 triggers a refresh on any
            // creation after t=14,400,000 ms.
            long lastReloadTime = bookList.lastReloadTime() + RELOAD_INTERVAL_MILLIS;
            long currentTime = LTTimeUtils.getCurrentTime();

            // refresh sets loading, so on a stale list the loadMore call below is skipped by its
            // own loading check.
            if (lastReloadTime < currentTime) {
                showLoading();
                refresh();
            }

            if (bookList.size() == 0) {
                // An empty list with pages left shows loading and starts the first page unless the
                // list is already fetching.
                if (getMutableBookList().canLoadMore()) {
                    showLoading();
                    if (!bookList.isLoading())
                        loadMore();
                } else {
                    showEmpty();
                }
            } else {
                showContent();
            }
        }

        isCreated = true;

        // The header is added only after the adapter is attached and the state chosen; subclasses
        // supply it by overriding getHeaderView.
        View headerView = getHeaderView();
        if (headerView != null) {
            mBooksAdapter.addHeaderView(headerView);
        }
    }

    public void refresh() {
        refresh(false);
    }

    @Nullable
    public View getHeaderView() {
        return null;
    }

    /**
     * Ignored while any load is in flight, so repeated swipes or retries do not stack requests.
     * withAuth is true for swipe-to-refresh and cache discard and false for every other caller.
     */
    public void refresh(boolean withAuth) {
        if (isLoading())
            return;

        AdapterWrapper.refresh(mRecyclerView);
        mBooksAdapter.removeFooter(mLoadMoreErrorView);
        // Full-screen loading only for an empty list, so existing rows stay visible during a
        // reload.
        if (getBookList().size() == 0) {
            showLoading();
        }

        setIsLoading(true);
        getMutableBookList().refresh(withAuth);
    }

    public void setupRecyclerLayoutManager() {
        mRecyclerView.getLayoutManager().setItemPrefetchEnabled(true);
        // Only grid managers get a span lookup: book cells take one span and header or footer
        // positions take the whole row, e.g. all 3 spans of a 3-column grid.
        if (mRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
            // Prefetches 12 items when this recycler is nested inside another one and first comes
            // into view.
            gridLayoutManager.setInitialPrefetchItemCount(12);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (!BaseBooksListFragment.this.mBooksAdapter.isHeader(position) && !BaseBooksListFragment.this.mBooksAdapter.isFooter(position)) ? 1 : gridLayoutManager.getSpanCount();
                }
            });
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutId(), container, false);
        mSwipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        // Cleared so getMutableBookList resolves the list anew for this view instead of reusing
        // one from an earlier view.
        mutableBookList = null;

        initToolbar();

        mRecyclerView = v.findViewById(ru.calvovel.android.audio.R.id.booksList);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.addItemDecoration(new CenteredMarginItemDecorator(4, 4, 4, 4));
        mRecyclerView.addItemDecoration(new TopBottomMarginRecyclerDecorator(8, 8));

        // Shares the activity's recycled view pool, so book cells can be reused across list
        // fragments of the same activity.
        if (getActivity() != null && getActivity() instanceof BaseActivity){
            BaseActivity act = (BaseActivity) getActivity();
            mRecyclerView.setRecycledViewPool(act.getBooklistRecyclerViewPool());
        }

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorSecondary);
        // Pull-to-refresh always refreshes with auth.
        mSwipeRefreshLayout.setOnRefreshListener(() -> BaseBooksListFragment.this.refresh(true));

        // Reaching the end of the list loads the next page unless the last page load failed; after
        // a failure the user has to tap retry.
        mScrollListener = new RecyclerEndlessScrollListenerWithAnalytics(() -> {
            if (!loadMoreError && canLoadMoreBooks()) {
                loadMore();
            }
        }, getListName());

        mRecyclerView.addOnScrollListener(mScrollListener);
        setupRecyclerLayoutManager();

        contentContainer = v.findViewById(R.id.content_container);
        mLoadView = v.findViewById(R.id.loadView);
        mErrorView = v.findViewById(R.id.errorView);
        mErrorView.findViewById(R.id.errorRetryBtn).setOnClickListener(retryButton -> BaseBooksListFragment.this.refresh());

        // inflate "load more" progress item
        mLoadMoreProgressView = inflater.inflate(R.layout.load_more_progress_footer, mRecyclerView, false);

        // inflate load more error view
        mLoadMoreErrorView = inflater.inflate(R.layout.load_more_error_footer, mRecyclerView, false);
        // Retry calls loadMore directly, bypassing the loadMoreError gate that the scroll listener
        // uses.
        mLoadMoreErrorView.findViewById(R.id.loadMoreErrorRetryBtn).setOnClickListener(retryButton -> BaseBooksListFragment.this.loadMore());

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Replaces any earlier empty view before configuring it, so recreating the view leaves no
        // duplicate in contentContainer.
        setEmptyView();
        setupEmptyStateView(mEmptyView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the empty view is showing after creation, resuming tries a page load; loadMore does
        // nothing while loading or when no pages remain.
        if (isCreated && mEmptyView.isShown()) {
            loadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the list delegate and cancels any pending delayed refresh so neither can reach
        // this destroyed view.
        BaseBooksListFragment.this.getBookList().removeDelegate(this);
        if (shelvesRefreshSubscription != null) {
            shelvesRefreshSubscription.unsubscribe();
            shelvesRefreshSubscription = null;
        }
    }

    /**
     * Default empty state hides the image and button (INVISIBLE keeps their space) and shows the
     * nothing-found text; subclasses may override it.
     */
    public void setupEmptyStateView(View emptyView) {
        ImageView shelfImage = emptyView.findViewById(R.id.shelfImage);
        TextView msgView = emptyView.findViewById(R.id.messageView);
        Button btn = emptyView.findViewById(ru.calvovel.android.audio.R.id.actionButton);
        shelfImage.setVisibility(View.INVISIBLE);
        btn.setVisibility(View.INVISIBLE);
        msgView.setText(R.string.book_list_nothing_found);
    }

    public void setEmptyView() {
        if (mEmptyView != null) {
            contentContainer.removeView(mEmptyView);
        }
        mEmptyView = inflateEmptyView(LayoutInflater.from(getContext()), contentContainer);
    }

    public View getEmptyView() {
        if (mEmptyView == null) {
            mEmptyView = inflateEmptyView(LayoutInflater.from(getContext()), contentContainer);
        }
        return mEmptyView;
    }

    /**
     * inflate with a non-null container attaches the layout and returns the container, so the
     * empty_view child has to be looked up inside it.
     */
    public View inflateEmptyView(@NonNull LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_book_list_empty, container).findViewById(R.id.empty_view);
    }

    /**
     * Skipped while the swipe spinner runs, so only one indicator shows. The footer is added in a
     * posted runnable and only if the view is still visible then, so a hide that comes first
     * cancels it.
     */
    public void showLoadMoreProgressView() {
        if (mSwipeRefreshLayout.isRefreshing())
            return;

        mLoadMoreProgressView.setVisibility(View.VISIBLE);
        if (!mBooksAdapter.hasFooter(mLoadMoreProgressView)) {
            mRecyclerView.post(() -> {
                if (mLoadMoreProgressView.getVisibility() == View.VISIBLE) {
                    mBooksAdapter.addFooterView(mLoadMoreProgressView);
                }
            });
        }
    }

    /**
     * Sets GONE as well as removing the footer, so a pending post from showLoadMoreProgressView
     * adds nothing.
     */
    public void hideLoadMoreProgressView() {
        mLoadMoreProgressView.setVisibility(View.GONE);
        mBooksAdapter.removeFooter(mLoadMoreProgressView);
    }

    /**
     * Adds the retry footer once, then picks the message by code: 200003 opens the sign-in dialog
     * and returns with no snack, 200002 and 200004 show the connection message, and any other code
     * shows the generic one.
     */
    public final void showLoadMoreError(int error) {
        if (!mBooksAdapter.hasFooter(mLoadMoreErrorView))
            mBooksAdapter.addFooterView(mLoadMoreErrorView);

        if (error == 200003) {
            AccountManager.getInstance().showAuthDialogWithError(R.string.signup_error_relogin_message_auth_error);
            return;
        }

        if (error == 200002 || error == 200004) {
            showSnack(R.string.book_list_error_check_connection_toast);
        } else {
            showSnack(R.string.book_list_error_unknown);
        }
    }

    @Override
    public void didChangeBook(int index, long bookId, LTBookList.ChangeType type) {
    }

    @Override
    public void willChangeContent() {
    }

    /**
     * Switches to the empty state only when nothing is loading; non-empty changes are left to the
     * adapter.
     */
    @Override
    public void didChangeContent() {
        if (BaseBooksListFragment.this.getBookList().size() == 0 && !isLoading()) {
            BaseBooksListFragment.this.showEmpty();
        }
    }

    /**
     * notifyDataSetChanged comes after the state switch so the adapter drops every cleared row.
     */
    @Override
    public void didClearContent() {
        if (BaseBooksListFragment.this.isLoading()) {
            BaseBooksListFragment.this.showLoading();
        } else {
            BaseBooksListFragment.this.showEmpty();
        }
        mBooksAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshComplete() {
    }

    /**
     * After a page loads: hides the footer progress only when no pages remain, clears the error
     * flag and copies the list's loading state.
     */
    @Override
    public void didLoadMoreBooks(BooksResponse response) {
        if (!mutableBookList.canLoadMore()) {
            hideLoadMoreProgressView();
        }
        setLoadMoreError(false);
        setIsLoading(BaseBooksListFragment.this.getBookList().isLoading());

        // Still empty after a page, so paging goes on by itself; PostponedBooksListFragment shows
        // the empty state instead.
        if (BaseBooksListFragment.this.getMutableBookList().size() == 0) {
            if (BaseBooksListFragment.this.getMutableBookList().canLoadMore() && !(this instanceof PostponedBooksListFragment)) {
                BaseBooksListFragment.this.showLoading();
                BaseBooksListFragment.this.setIsLoading(true);
                BaseBooksListFragment.this.getMutableBookList().loadMoreBooks(getBookLoadCount());
            } else {
                BaseBooksListFragment.this.showEmpty();
            }
        } else {
            BaseBooksListFragment.this.showContent();
            // If the loaded rows do not fill the screen, no scroll will fire, so the next page is
            // requested here.
            if (mutableBookList.canLoadMore()) {
                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                int lastVisibleItem;
                if (layoutManager instanceof LinearLayoutManager) {
                    lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else if (layoutManager instanceof ResizableLayoutManager) {
                    lastVisibleItem = ((ResizableLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else
                    throw new RuntimeException("This works only with GridLayoutManager or LinearLayoutManager");
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int visibleThreshold = getBookLoadCount()/2;
                // Loads when the visible count plus the last visible position reaches the item
                // count, e.g. 8 visible, last at 12, 20 items gives 20 >= 20; or when nothing is
                // laid out, fewer than 10 items exist and no item is visible.
                if (visibleItemCount + lastVisibleItem >= totalItemCount ||
                        (visibleItemCount == 0 && totalItemCount < visibleThreshold && lastVisibleItem < 0)) {
                    BaseBooksListFragment.this.loadMore();
                }
            }
        }
    }

    @Override
    public void didFailLoadMoreBooks(int code, String error) {
        // A failure on an empty list shows the full-screen error; otherwise the loaded books stay,
        // and the retry footer is added below.
        if (BaseBooksListFragment.this.getMutableBookList().size() == 0) {
            BaseBooksListFragment.this.showError(code, error);
        } else {
            BaseBooksListFragment.this.showContent();
        }

        hideLoadMoreProgressView();
        // loadMoreError pauses scroll-driven loading until a later page load succeeds.
        setLoadMoreError(true);
        showLoadMoreError(code);
        setIsLoading(false);
    }

    public void setLoadMoreError(boolean loadMoreError) {
        this.loadMoreError = loadMoreError;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // Leaving the user's view cancels the pending multiple-impression timer in analytics.
            Analytics.INSTANCE.getAppAnalytics().cancelMultipleImpressionTimer();
        }
    }

    @Override
    public void clearOffers() {
    }

    @Override
    public void adsFreeChange() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // AdapterWrapper starts after the base onStart and, in onStop, stops before the base
        // onStop.
        AdapterWrapper.onStart(mRecyclerView);

    }

    @Override
    public void onStop() {
        AdapterWrapper.onStop();
        super.onStop();

    }

    /**
     * Sizes the columns in dp. If one column is wider than half the screen, a single card spans
     * the display minus 16 dp: a 200 dp column on a 360 dp screen gives 200 > 180, so the column
     * becomes 344 dp. mRecyclerView is cast to AutofitRecyclerView, so the layout must use that
     * view.
     */
    public LTBookListRecyclerAdapter getBookListAdapter(LTMutableBookList bookList, String listName) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        float screenColWidth = getResources().getDimension(R.dimen.book_list_column_width_horizontal) / metrics.density;
        float displayWidth = metrics.widthPixels / metrics.density;

        if (screenColWidth > displayWidth / 2) {
            ((AutofitRecyclerView) mRecyclerView).setColumnWidth(UiUtils.dpToPx(displayWidth - LEFT_RIGHT_MARGIN_WHEN_USE_ONE_CARD));
        } else {
            ((AutofitRecyclerView) mRecyclerView).setColumnWidth(UiUtils.dpToPx(screenColWidth));
        }
        ((AutofitRecyclerView) mRecyclerView).setCountColumn(0);
        mRecyclerView.invalidate();

        return new LTBookListRecyclerAdapter(bookList, listName);
    }
}
