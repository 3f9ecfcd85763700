/*
 * Shows an author's books in a grid whose header spinner switches between the list as loaded
 * (requested in popularity order) and a copy sorted by availability date, newest first.
 * onCreateView reads the author id from the arguments, takes the mutable list from the list
 * manager, registers as its delegate, and either refreshes it when empty or reports its count
 * after the first layout. Callbacks from the list rebuild the sorted copy, switch between
 * progress, error and grid views, manage load-more footers and report the count to a listener. The
 * spinner position is kept in the arguments bundle, so later loads and a recreated view reapply
 * the sorted order.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import runtime.app.android.support.fragments.LoadMoreRunnable;

import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.ui.views.CenteredMarginItemDecorator;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;
import ru.calvovel.android.commons.views.recycler.listeners.RecyclerEndlessScrollListener;
import ru.calvovel.android.core.helpers.BooksRequestSortOrder;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.manager.LTBookListManager;
import ru.calvovel.android.manager.LibraryManager;
import ru.calvovel.android.models.BookLists.LTArrayBookList;
import ru.calvovel.android.models.BookLists.LTBookList;
import ru.calvovel.android.models.BookLists.LTMutableBookList;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.ui.adapters.BookListAdapters.LTBookListRecyclerAdapter;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.UiUtils;

public class AuthorBooksFragment extends BaseFragment implements LTBookList.DownloadDelegate, LTBookListManager.Delegate, LibraryManager.Delegate {
    /**
     * Each load-more request asks for this many books.
     */
    public static final int PORTION_COUNT = 30;
    /**
     * Margin in dp taken off the display width when the grid falls back to a single column.
     */
    public static final int LEFT_RIGHT_MARGIN_WHEN_USE_ONE_CARD = 16;

    public AutofitRecyclerView booksGrid;
    public View progressView;
    public View errorView;
    public LTMutableBookList books;
    public String authorId;
    public LTBookListRecyclerAdapter adapter;
    /**
     * Sorted snapshot of books; it does not follow later changes to books, so it is rebuilt after
     * each status change and each loaded portion.
     */
    public LTBookList sortedBooks;
    public AuthorFragment.BooksCountListener booksCountListener;
    public View loadMoreProgressView;
    public View mLoadMoreErrorView;
    /**
     * Set after a failed load-more so that endless-scroll triggers are ignored until the retry
     * button clears it.
     */
    public boolean loadMoreFailed;

    /**
     * Stores the author id under the key that onCreateView requires; a fragment created without it
     * throws when its view is built.
     */
    public static AuthorBooksFragment newInstance(String authorId) {
        AuthorBooksFragment fragment = new AuthorBooksFragment();
        Bundle args = new Bundle();
        args.putString("BookCardFragment.extras.authorId", authorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getScreenName() {
        return "AUTHOR BOOKS";
    }

    /**
     * Copies books into a new list and sorts it: empty dates go last, other dates compare as
     * strings in reverse, so "2021-03-01" comes before "2020-12-31". Collections.sort is stable,
     * so books with equal or empty dates keep their popularity order.
     */
    public final LTBookList getSortedBooks() {
        List<BookMainInfo> booksList = new ArrayList<>(books.size());
        for (int i = 0; i < books.size(); i++) {
            booksList.add(books.bookAtIndex(i));
        }

        Collections.sort(booksList, (b1, b2) -> {
            final String date1 = b1.getAvailiableDate();
            final String date2 = b2.getAvailiableDate();
            if (TextUtils.isEmpty(date1) && TextUtils.isEmpty(date2)) {
                return 0;
            }
            if (TextUtils.isEmpty(date1)) {
                return 1;
            }
            if (TextUtils.isEmpty(date2)) {
                return  -1;
            }
            return date2.compareTo(date1);
        });
        return new LTArrayBookList(booksList);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null || !args.containsKey("BookCardFragment.extras.authorId")) {
            throw new IllegalArgumentException("missing authorId argument");
        }

        View rootView = inflater.inflate(R.layout.fragment_author_books, container, false);

        authorId = args.getString("BookCardFragment.extras.authorId");
        books = LTBookListManager.getInstance().getAuthorBooks(authorId, BooksRequestSortOrder.POP);

        // Built from whatever the list already holds, before any refresh runs.
        sortedBooks = getSortedBooks();

        books.addDelegate(this);
        // An empty list is refreshed and its count is reported later from didLoadMoreBooks; a
        // filled list reports its count once, after the first layout pass, and the listener then
        // removes itself.
        if (!(books.size() > 0)) {
            books.refresh(true);
        } else {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override public void onGlobalLayout() {
                    notifyBooksCount(AuthorBooksFragment.this);
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        // The scroll listener and the retry button both run this same runnable.
        final Runnable loadMoreRunnable = new LoadMoreRunnable(this);
        booksGrid = (AutofitRecyclerView) rootView.findViewById(R.id.books_grid);
        booksGrid.addItemDecoration(new CenteredMarginItemDecorator(4, 4, 4, 4));
        booksGrid.setHasFixedSize(true);
        booksGrid.addOnScrollListener(new RecyclerEndlessScrollListener(loadMoreRunnable::run));
        progressView = rootView.findViewById(R.id.progress_view);
        errorView = rootView.findViewById(R.id.error_view);

        final LTMutableBookList adapterBookList = books;
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        float columnWidth = getResources().getDimension(R.dimen.book_list_column_width_horizontal);
        // Converts both widths to dp; for example, density 2, widthPixels 720 and a 400px column
        // give displayWidth 360 and minWidth 200, which exceeds 180, so one column of 344dp is
        // used.
        float minWidth = columnWidth / metrics.density;
        float displayWidth = metrics.widthPixels/ metrics.density;
        if (minWidth > displayWidth / 2) { //to prevent books overfill
            booksGrid.setColumnWidth(UiUtils.dpToPx(displayWidth - LEFT_RIGHT_MARGIN_WHEN_USE_ONE_CARD));
        } else {
            booksGrid.setColumnWidth(UiUtils.dpToPx(minWidth));
        }
        booksGrid.setCountColumn(0);
        booksGrid.invalidate();
        adapter = new LTBookListRecyclerAdapter(adapterBookList, "AuthorBooks");
        View header = inflater.inflate(R.layout.view_author_books_header, container, false);
        adapter.addHeaderView(header);

        GridLayoutManager layoutManager = (GridLayoutManager) booksGrid.getLayoutManager();
        // Header and footer rows span the full width; each book takes one cell.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                boolean isSpanningPosition = adapter.isHeader(position) || adapter.isFooter(position);
                return isSpanningPosition ? layoutManager.getSpanCount() : 1;
            }
        });

        booksGrid.setAdapter(adapter);
        // Footers are inflated with the grid as parent for layout params but not attached; they
        // are added to and removed from the adapter as loading progresses.
        loadMoreProgressView = inflater.inflate(R.layout.load_more_progress_footer, booksGrid, false);

        Spinner spinner = (Spinner) header.findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Position 0 shows the live list and any other position shows the sorted snapshot;
                // the position is saved into the arguments so didLoadMoreBooks and a later
                // onCreateView can reapply it.
                final LTBookList booksToLoad = pos == 0 ? books : sortedBooks;
                final Bundle args = getArguments();
                if (args != null) {
                    args.putInt("AUTHOR_FRAGMENT_SPINNER_STATE", pos);
                }

                if (booksToLoad != null) {
                    adapter.setBooks(booksToLoad);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The adapter is switched directly as well as through setSelection, so the sorted list is
        // shown at once when the view is recreated.
        int currentSpinnerState = args.getInt("AUTHOR_FRAGMENT_SPINNER_STATE", 0);
        if (currentSpinnerState != 0) {
            spinner.setSelection(currentSpinnerState);
            adapter.setBooks(sortedBooks);
        }

        // The grid stays hidden until didLoadMoreBooks shows it.
        if (books.size() == 0 || books.isLoading()) {
            progressView.setVisibility(View.VISIBLE);
            booksGrid.setVisibility(View.GONE);
        }

        // With getListName as written, this is false.
        boolean freeListOpen = "Postponed books".equals(getListName());

        // The conversion of the sorted list is passed as a lambda, so it is evaluated only when
        // analytics calls it.
        Analytics.INSTANCE.getAppAnalytics().trackLoadedBooksInListView(
            () -> BookHelper.convertToList(sortedBooks, freeListOpen),
            getListName(),
            freeListOpen);

        mLoadMoreErrorView = inflater.inflate(R.layout.load_more_error_footer, booksGrid, false);
        // The flag is cleared before the runnable runs, otherwise requestLoadMore would return
        // straight away.
        mLoadMoreErrorView.findViewById(R.id.loadMoreErrorRetryBtn).setOnClickListener((view) -> {
            loadMoreFailed = false;
            loadMoreRunnable.run();
            showLoadMoreProgressView();
        });

        return rootView;
    }

    /**
     * Does nothing after a failure until retry, drops the error footer, and asks for another
     * portion only when the list reports that more can be loaded.
     */
    public void requestLoadMore() {
        if (loadMoreFailed) return;

        adapter.removeFooter(mLoadMoreErrorView);

        if (books.canLoadMore()) {
            books.loadMoreBooks(PORTION_COUNT);
        }
    }

    @Override
    public void errorRequestStatusDidChange(long l, int i, String s) {
        // Only the snapshot is rebuilt; the adapter keeps the list it was given until the spinner
        // or didLoadMoreBooks sets it again.
        sortedBooks = getSortedBooks();
    }

    @Override
    public void requestStatusDidChange(long l) {
        sortedBooks = getSortedBooks();
    }

    @Override
    public void didFailLoadMoreBooks(int error, String message) {
        hideLoadMoreProgressView();

        progressView.setVisibility(View.GONE);
        // With nothing loaded the full-screen error replaces the grid; otherwise the loaded books
        // stay visible, an error footer with a retry button is appended and scrolled to, and the
        // message depends on the error code.
        if (sortedBooks.size() == 0) {
            booksGrid.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        } else {
            booksGrid.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            loadMoreFailed = true;
            adapter.addFooterView(mLoadMoreErrorView);
            booksGrid.smoothScrollToPosition(adapter.getItemCount() - 1);
            if (error == 200003) {
                AccountManager.getInstance().showAuthDialogWithError(R.string.signup_error_relogin_message_auth_error);
            } else if (error == 200002 || error == 200004) {
                showSnack(R.string.book_list_error_check_connection_toast);
            } else {
                showSnack(R.string.book_list_error_unknown);
            }
        }
    }

    public void hideLoadMoreProgressView() {
        loadMoreProgressView.setVisibility(View.GONE);
        adapter.removeFooter(loadMoreProgressView);
    }

    public void showLoadMoreProgressView() {
        loadMoreProgressView.setVisibility(View.VISIBLE);
        // The check keeps the footer from being added twice and the grid from scrolling on every
        // loaded portion.
        if(!adapter.hasFooter(loadMoreProgressView)){
            adapter.addFooterView(loadMoreProgressView);
            booksGrid.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void cacheDidDiscard() {
        // Deferred until the fragment is visible; by then it may have no activity, in which case
        // nothing happens. The progress view covers only an empty list, so cached books stay
        // visible while the refresh runs.
        getFragmentHelper().executeOnVisible(() -> {
            if (getActivity() == null) return;

            if (books.size() == 0) {
                progressView.setVisibility(View.VISIBLE);
                booksGrid.setVisibility(View.GONE);
            }
            books.refresh(true);
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Manager delegates are registered here, while the list delegate is added in onCreateView.
        LTBookListManager.getInstance().addDelegate(this);
        LibraryManager.getInstance().addDelegate(this);
    }

    @Override
    public void didLoadMoreBooks(BooksResponse portion) {
        // The snapshot is rebuilt and, if the spinner is on a sorted position, handed to the
        // adapter so the new portion appears in sorted order.
        sortedBooks = getSortedBooks();
        final Bundle args = getArguments();
        if (args != null && args.getInt("AUTHOR_FRAGMENT_SPINNER_STATE", 0) != 0) {
            adapter.setBooks(sortedBooks);
        }

        progressView.setVisibility(View.GONE);
        booksGrid.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        // A short portion means the end was reached: requesting 30 and getting 12 hides the
        // footer, while getting 30 keeps it shown since more may follow.
        if (portion.getBooks().size() < portion.getRequestedBooksCount()) {
            hideLoadMoreProgressView();
        } else {
            showLoadMoreProgressView();
        }
        notifyBooksCount(AuthorBooksFragment.this);
    }

    @Override
    public void didChangeBook(int i, long l, LTBookList.ChangeType changeType) {
    }

    @Override
    public void willChangeContent() {
    }

    @Override
    public void didChangeContent() {
    }

    @Override
    public void didClearContent() {
    }

    public void setBooksCountListener (AuthorFragment.BooksCountListener listener) {
        this.booksCountListener = listener;
    }

    /**
     * Reports the size of the unsorted list; the sorted snapshot holds the same books, so the
     * count matches whichever the spinner shows.
     */
    public static void notifyBooksCount(AuthorBooksFragment fragment) {
        if (fragment.booksCountListener != null) {
            fragment.booksCountListener.onCountChanged(fragment.books.size());
        }
    }

    public String getListName() {
        return "AUTHOR BOOKS";
    }
}
