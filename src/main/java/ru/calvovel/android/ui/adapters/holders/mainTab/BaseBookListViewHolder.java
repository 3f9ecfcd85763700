/*
 * Shows one horizontal row of books on the main store tab and switches between loading, error,
 * empty and content states. The constructor registers with the LTBookListManager singleton, sets
 * up a horizontal layout and inflates footer views. build(info) then moves the holder's delegate
 * registration from its previous list to the list returned by the subclass's getBookList,
 * refreshing it if empty. List callbacks toggle visibility from the list size and the holder's own
 * isLoading flag. Scroll positions are sent to a LayoutObserver keyed by the content type's hash
 * and come back through setLayoutManagerState.
 */
package ru.calvovel.android.ui.adapters.holders.mainTab;

import android.graphics.Rect;
import android.os.Parcelable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvovel.android.R;
import ru.calvovel.android.models.BookLists.LTBaseBookList;
import ru.calvovel.android.models.BookLists.LTBookList;
import ru.calvovel.android.models.BookLists.LTBookListManager;
import ru.calvovel.android.models.BookLists.LTMutableBookList;
import ru.calvovel.android.models.BookMainInfo;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.ui.adapters.BookListAdapters.LTMainTabBookListAdapter;
import ru.calvovel.android.ui.adapters.MainStoreTabAdapter;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;

/**
 * Subclasses supply the list to show and the click handler for the header and the all-books
 * footer; everything else about state and scrolling lives here.
 */
public abstract class BaseBookListViewHolder extends RecyclerView.ViewHolder implements LTBookListManager.Delegate, LTBookList.DownloadDelegate {
    protected LTMainTabBookListAdapter mAdapter;
    protected LTBookList mBooks;
    protected RecyclerView mRecycler;
    protected TextView mTitleTV;
    protected View mAllBooksView;
    protected View mLoadView;
    protected View mErrorView;
    private View mLoadMoreProgressView;
    public View mView;

    private View mBookListTitleLayout;
    private boolean mLoadMoreError;

    protected LinearLayoutManager layoutManager;

    /**
     * first is a string resource id used both for the title and for the analytics name; second is
     * the content type whose hashCode keys the saved scroll state. It stays null until build,
     * which is why the drag listener checks it.
     */
    public Pair<Integer, MainStoreTabAdapter.MainTabContentType> mInfo;
    protected int visibleThreshold = 2;

    /**
     * Both are refreshed from the layout manager on every onScrolled call.
     */
    protected int totalItemCount;
    protected int lastVisibleItem;

    /**
     * Kept separate from the list's own isLoading: cacheDidDiscard sets it, a load-more failure
     * clears it, and didLoadMoreBooks copies it from the list.
     */
    protected boolean isLoading;
    protected LayoutObserver observer;

    /**
     * Interface for notify about scroll event
     */
    public interface LayoutObserver{
        /**
         * layoutManagerState is the LinearLayoutManager's saved instance state; hash is the
         * hashCode of the row's content type.
         */
        void onLayoutChanged(Parcelable layoutManagerState, int hash);
    }

    /**
     * When sinchronized is true, a touch listener from UiUtils is added to the row.
     */
    public BaseBookListViewHolder(boolean sinchronized, View view, LayoutObserver observer) {
        super(view);
        this.observer = observer;
        LTBookListManager.getInstance().addDelegate(this);

        mView = view;
        mBookListTitleLayout = view.findViewById(R.id.book_list_header);
        mTitleTV = (TextView) view.findViewById(R.id.book_list_name);
        mRecycler = (RecyclerView) view.findViewById(R.id.books_list);
        mLoadView = view.findViewById(R.id.loadView);
        mErrorView = view.findViewById(R.id.errorView);

        layoutManager = new LinearLayoutManager(mView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.addItemDecoration(new MainTabOffsetDecoration());

        // getAdapter is overridable and runs inside this constructor, so an override executes
        // before any subclass field initializers have run.
        mAdapter = this.getAdapter();
        mRecycler.setAdapter(mAdapter);

        // The subclass's listener is added first; the second listener only reports the start of a
        // drag to analytics, once per drag.
        mRecycler.addOnScrollListener(getOnScrollListener());
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if(newState == RecyclerView.SCROLL_STATE_DRAGGING && mInfo != null) {
                    AnalyticsHelper.getInstance(mView.getContext()).trackScrollMainTabList(getListName(mInfo.first));
                }
            }
        });

        if(sinchronized){
            mRecycler.addOnItemTouchListener(UiUtils.getBlockingChangeScreenListener(false));
        }

        // Both footers are inflated with the recycler as parent but not attached, so they get
        // matching layout params; they are only shown once added to the adapter as footers.
        mLoadMoreProgressView = LayoutInflater.from(mView.getContext()).inflate(R.layout.load_more_progress_footer_main, mRecycler, false);

        mAllBooksView = LayoutInflater.from(mView.getContext()).inflate(R.layout.all_collection_footer_main, mRecycler, false);
    }

    public void build(Pair<Integer, MainStoreTabAdapter.MainTabContentType> info){
        mInfo = info;

        // The holder leaves its previous list and adds itself as delegate of the current one on
        // every build.
        if (mBooks != null) {
            mBooks.removeDelegate(this);
        }
        // getMutableBookList also assigns mBooks itself, so this assignment stores the same list
        // again.
        mBooks = getMutableBookList();
        mBooks.addDelegate(this);
        mAdapter.setBooks(mBooks);

        // For a BobtailList, the all-books footer is shown, and adding it also removes the
        // load-more spinner footer.
        if(mBooks instanceof MainStoreTabAdapter.BobtailList) {
            addAllBooksView();
        }

        // Empty list: a forced refresh is started and the spinner is shown. Non-empty and idle:
        // the books are shown. Non-empty but still loading: the spinner stays.
        if (mBooks.size() == 0) {
            mBooks.refresh(true);
            showLoading();
        }else if(! mBooks.isLoading()){
            showContent();
        } else{
            showLoading();
        }

        mAllBooksView.setOnClickListener(getFullCollectionListener());
        mBookListTitleLayout.setOnClickListener(getFullCollectionListener());

        setupListTitle();
    }

    protected void setupListTitle(){
        // mInfo.first must be a string resource id; getString throws for any other value.
        mTitleTV.setText(mView.getContext().getResources().getString(mInfo.first));
    }

    protected RecyclerView.OnScrollListener getOnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Every scroll step pushes the full layout state, keyed by the content type's
                // hash, so a later setLayoutManagerState can restore the same offset.
                observer.onLayoutChanged(mRecycler.getLayoutManager().onSaveInstanceState(), mInfo.second.hashCode());

                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        };
    }

    public void setLayoutManagerState(Parcelable state){
        mRecycler.getLayoutManager().onRestoreInstanceState(state);
    }

    protected void addAllBooksView(){
        mAllBooksView.setVisibility(View.VISIBLE);
        hideLoadMoreProgressView();

        // build can run again on a reused holder; this check keeps the footer from being added
        // twice.
        if(mAdapter.hasFooter(mAllBooksView)){
            return;
        }

        mAdapter.addFooterView(mAllBooksView);
    }

    private void hideLoadMoreProgressView(){
        mLoadMoreProgressView.setVisibility(View.GONE);
        mAdapter.removeFooter(mLoadMoreProgressView);
    }

    private LTBookList getMutableBookList(){
        mBooks = getBookList();

        return mBooks;
    }

    /**
     * Placeholder for the adapter before build. It has size 0, is never loading, returns null
     * books and id 0.
     */
    protected LTBookList getEmptyBookList() {
        return new LTBaseBookList() {
            @Override
            public int size() {
                return 0;
            }

            @Override
            public BookMainInfo bookAtIndex(int i) {
                return null;
            }

            @Override
            public long bookIdAtIndex(int i) {
                return 0;
            }

            @Override
            public boolean isLoading() {
                return false;
            }
        };
    }

    protected abstract LTBookList getBookList();
    protected abstract View.OnClickListener getFullCollectionListener();

    public LTMainTabBookListAdapter getAdapter(){
        // The adapter starts on the empty placeholder; build hands it the real list through
        // setBooks.
        return new LTMainTabBookListAdapter(getEmptyBookList(), "", true);
    }

    protected boolean isLoading() {
        return isLoading;
    }

    protected void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    private void setLoadMoreError(boolean loadMoreError) {
        mLoadMoreError = loadMoreError;
    }

    /**
     * Maps the four tab title resources to analytics names; any other resource, such as a genre
     * row's title, maps to "genre".
     */
    protected String getListName(int resId) {
        switch (resId) {
            case R.string.editors_choice_tab:
                return "editors choise";
            case R.string.novelty_tab:
                return "novelty";
            case R.string.recommend_tab:
                return "recommended";
            case R.string.popular_tab:
                return "popular";
            default:
                return "genre";
        }
    }

    public void showLoading() {
        mErrorView.setVisibility(View.GONE);
        mRecycler.setVisibility(View.GONE);

        mLoadView.setVisibility(View.VISIBLE);
    }

    protected void showContent() {
        mErrorView.setVisibility(View.GONE);
        mRecycler.setVisibility(View.VISIBLE);

        mLoadView.setVisibility(View.GONE);
    }

    /**
     * All three views are hidden, so the row collapses to its header.
     */
    protected void showEmpty() {
        mErrorView.setVisibility(View.GONE);
        mLoadView.setVisibility(View.GONE);
        mRecycler.setVisibility(View.GONE);
    }

    protected void showError() {
        mErrorView.setVisibility(View.VISIBLE);
        mLoadView.setVisibility(View.GONE);
        mRecycler.setVisibility(View.GONE);
    }

    /*
     * DownloadDelegate methods implementation
     * */

    @Override
    public void willChangeContent() {

    }

    @Override
    public void didChangeContent() {
        mAdapter.notifyDataSetChanged();

       // The list's state is read through getBookList() rather than mBooks. With size 0 and no
       // load running, the row is emptied; with books and no load running, the books are shown;
       // while a load runs, the visibility is left as it is.
       if(getBookList().size() ==0 && !isLoading()){
           showEmpty();
       }else if(getBookList().size()!= 0&& !isLoading()){
           showContent();
       }
    }

    @Override
    public void didChangeBook(int bookIndex, long bookId, LTBookList.ChangeType changeType) {

    }

    @Override
    public void didClearContent() {
        // A clear during a load keeps the spinner; otherwise the row is shown as empty.
        if(isLoading()){
            showLoading();
        }else{
            showEmpty();
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void cacheDidDiscard() {
        showLoading();
        // The flag is raised before the refresh, so any didChangeContent that arrives during the
        // reload leaves the spinner in place instead of showing empty.
        setIsLoading(true);
        mAdapter.notifyDataSetChanged();
        mBooks.refresh(true);
    }

    @Override
    public void didFailLoadMoreBooks(int errorCode, String errorMessage) {
        // The error view replaces the row only when there is nothing to show; with books already
        // loaded, they stay visible and only the spinner footer goes.
        if(mBooks == null || mBooks.size() == 0) {
            showError();
        }else{
            showContent();
        }

        hideLoadMoreProgressView();
        setLoadMoreError(true);
        setIsLoading(false);
    }

    @Override
    public void didLoadMoreBooks(BooksResponse booksResponse) {
        showContent();
        mAdapter.notifyDataSetChanged();

        // The flag is copied from the list, because a load-more can finish while the list still
        // reports further loading.
        setIsLoading(getBookList().isLoading());
    }

    /*
   * Wrapper of LTBookList object with insignificant download logic
   * */
    public class DummyBookList implements LTMutableBookList {
        private LTBookList mBookList;

        DummyBookList(LTBookList bookList){
            mBookList = bookList;
        }

        @Override
        public long lastReloadTime() {
            return LTTimeUtils.getCurrentTime();
        }

        @Override
        public void addDelegate(LTBookList.Delegate delegate) {
            mBookList.addDelegate(delegate);
        }

        @Override
        public void removeDelegate(LTBookList.Delegate delegate) {
            mBookList.removeDelegate(delegate);
        }

        @Override
        public void removeAllDelegates() {
            mBookList.removeAllDelegates();
        }

        @Override
        public int size() {
            return mBookList.size();
        }

        @Override
        public BookMainInfo bookAtIndex(int i) {
            return mBookList.bookAtIndex(i);
        }

        @Override
        public long bookIdAtIndex(int i) {
            return mBookList.bookIdAtIndex(i);
        }

        @Override
        public boolean isLoading() {
            return mBookList.isLoading();
        }

        @Override
        public void clear() {

        }

        @Override
        public void refresh(boolean b) {
            mBookList.refresh(b);
        }

        @Override
        public void loadMoreBooks(int i) {

        }

        @Override
        public boolean canLoadMore() {
            return false;
        }

        @Override
        public void unsubscribeFromEvents() {
            mBookList.unsubscribeFromEvents();
        }
    }

    /**
     * Gives the last item a 30 px right margin and the first item an 8 dp left margin. With a
     * single item (itemCount 1, position 0), the last-item branch wins, so it gets only the right
     * margin.
     */
    public static class MainTabOffsetDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            final int itemCount = state.getItemCount();
            int left = 0;
            int top = 0;
            int right = 0;
            int bottom = 0;
            // For a view being removed this can be NO_POSITION (-1), which matches neither branch
            // because itemCount > 0 rules out itemCount - 1 == -1.
            final int itemPosition = parent.getChildAdapterPosition(view);
            if (itemCount > 0 && itemPosition == itemCount - 1) {
                right = 30;
            } else if (itemCount > 0 && itemPosition == 0) {
                left = UiUtils.dpToPx(8);
            }

            outRect.set(left, top, right, bottom);
        }
    }
}
