/*
 * Shows a fixed set of books, chosen by id, as a grid of cards, ordered by each book's number
 * within a sequence. The ids and sequence id travel in the fragment arguments. onViewCreated
 * copies them into fields and clears the cached list. getBookList then queries the database on
 * first use and keeps the result in bookList until it is cleared again. Between onActivityCreated
 * and onDestroy the fragment is an account delegate, and a logout swaps the cached list for an
 * empty one.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.MiniBook;
import ru.calvovel.android.models.BookLists.LTArrayBookList;
import ru.calvovel.android.models.BookLists.LTArrayMiniBookList;
import ru.calvovel.android.models.BookLists.LTBookList;
import ru.calvovel.android.models.BookLists.LTMutableBookList;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.adapters.BookListAdapters.LTBookListRecyclerAdapter;
import ru.calvovel.android.ui.adapters.BookListAdapters.LTBookListRecyclerAdapterHorizontal;
import ru.calvovel.android.utils.UiUtils;

import timber.log.Timber;

public class CustomBookShelfFragment extends BaseBooksListFragment implements AccountManager.Delegate {

    /**
     * Bundle keys written by getArguments and read back in onViewCreated.
     */
    public static final String EXTRA_KEY_BOOK_IDS = "MyBooksShelfFragment.extras.filter";
    public static final String EXTRA_KEY_SEQ_ID = "MyBooksShelfFragment.extras.seqid";
    public List<String> bookIds;
    public LTBookList bookList;
    /**
     * -1 means no sequence. getBookListAdapter checks for it to choose the adapter constructor,
     * while the sort in getBookList passes the value on as it is.
     */
    public long sequenceId = -1;

    /**
     * Without a sequence id the bundle carries -1, the value getBookListAdapter treats as no
     * sequence.
     */
    public static Bundle getArguments(ArrayList<String> bookIds) {
        return getArguments(bookIds, -1);
    }

    public static Bundle getArguments(ArrayList<String> bookIds, long seqId) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(EXTRA_KEY_BOOK_IDS, bookIds);
        bundle.putLong(EXTRA_KEY_SEQ_ID, seqId);
        return bundle;
    }

    public static CustomBookShelfFragment newInstance(ArrayList<String> bookIds) {
        return newInstance(bookIds, -1);
    }

    public static CustomBookShelfFragment newInstance(ArrayList<String> bookIds, long seqId) {
        CustomBookShelfFragment mbsf = new CustomBookShelfFragment();
        mbsf.setArguments(getArguments(bookIds, seqId));
        return mbsf;
    }

    @Override
    public String getListName() {
        return "Custom Book Shelf";
    }

    @Override
    public LTBookList getBookList() {

        // A null list means not loaded yet. The query runs once, and later calls return the cached
        // list until onViewCreated sets it back to null.
        if (bookList == null) {
            try {
                // Loads the books whose _id is in bookIds. The query sets no order of its own, so
                // the list is sorted right after.
                List<MiniBook> books = DatabaseHelper.getInstance().getMiniBooksDao().queryBuilder().where().in("_id", bookIds).query();
                // Books with no number in this sequence sort after numbered ones. When both lack a
                // number they compare as equal.
                Collections.sort(books, (o1, o2) -> {
                    Long num1 = o1.getBook().getNumberInSequence(sequenceId);
                    Long num2 = o2.getBook().getNumberInSequence(sequenceId);
                    if (num1 == null) return num2 == null ? 0 : 1;
                    else if (num2 == null) return -1;
                    // For example, numbers 3, null and 1 sort to 1, 3, then the unnumbered book.
                    return num1.compareTo(num2);
                });

                bookList = new LTArrayMiniBookList(books);
            } catch (SQLException e) {
                // A database failure yields an empty list, so the empty state shows. That empty
                // list is cached too, so the query is not retried until bookList is reset.
                Timber.e(e, "Error loading books from DB");
                bookList = new LTArrayMiniBookList(new ArrayList<>());
            }
        }

        return bookList;
    }

    @Override
    public LTBookListRecyclerAdapter getBookListAdapter(final LTMutableBookList bookList, String listContainerUniqueId) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // Both widths are turned into dp by dividing by the screen density, so they can be
        // compared.
        float columnSize = getResources().getDimension(R.dimen.book_list_column_width_horizontal) / displayMetrics.density;
        float screenWidth = displayMetrics.widthPixels / displayMetrics.density;
        // A column wider than half the screen is replaced by one nearly as wide as the screen,
        // less 16dp. For example, density 2 and 720px give a 360dp screen; a 400px column is
        // 200dp, which is more than 180, so the column width becomes dpToPx(344).
        if (columnSize > (screenWidth / 2)) {
            ((AutofitRecyclerView) mRecyclerView).setColumnWidth(UiUtils.dpToPx(screenWidth - 16));
        } else {
            ((AutofitRecyclerView) mRecyclerView).setColumnWidth(UiUtils.dpToPx(columnSize));
        }
        mRecyclerView.invalidate();
        // The sequence id reaches the adapter only when one was given.
        if (sequenceId != -1) {
            return new LTBookListRecyclerAdapterHorizontal(bookList, listContainerUniqueId, sequenceId);
        } else {
            return new LTBookListRecyclerAdapterHorizontal(bookList, listContainerUniqueId);
        }
    }

    @Override
    public View inflateEmptyView(LayoutInflater inflater, ViewGroup container) {
        // Passing container as root attaches the layout to it and returns the container, so
        // findViewById then looks up the empty view inside it.
        return inflater.inflate(R.layout.view_book_list_empty, container).findViewById(R.id.empty_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with removeDelegate in onDestroy, so the manager does not keep calling a
        // destroyed fragment.
        AccountManager.getInstance().addDelegate(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        AccountManager.getInstance().removeDelegate(this);
        super.onDestroy();
    }

    @Override
    public void refresh(boolean force) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();

        // A bundle without ids fails fast here. Missing arguments altogether would also throw, at
        // containsKey.
        if (!args.containsKey(EXTRA_KEY_BOOK_IDS)) {
            throw new NullPointerException("Must be book ids");
        }
        bookIds = args.getStringArrayList(EXTRA_KEY_BOOK_IDS);
        // If the key is absent, getLong returns 0, not -1. Both newInstance overloads always write
        // it.
        sequenceId = args.getLong(EXTRA_KEY_SEQ_ID);

        super.onViewCreated(view, savedInstanceState);

        initToolbar();
        // Clearing the cache makes the next getBookList call query again with the ids just read.
        bookList = null;
    }

    @Override
    public void setupRecyclerLayoutManager() {
        // The cast expects the recycler to already hold a GridLayoutManager.
        final GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int pos) {
                // Header and footer rows take the whole row; each book takes one cell.
                return !mBooksAdapter.isHeader(pos) && !mBooksAdapter.isFooter(pos) ?
                        1 : layoutManager.getSpanCount();
            }
        });
    }

    @Override
    public void setupEmptyStateView(View emptyView) {
        final MainActivity activity = ((MainActivity) getActivity());
        // The button id comes from the audio module's R class. The null check covers an empty
        // layout without that button.
        Button actionButton = (Button) emptyView.findViewById(ru.calvovel.android.audio.R.id.actionButton);
        if (actionButton != null) {
            // The activity is captured when the view is set up, and a tap opens the read-now
            // screen.
            actionButton.setOnClickListener(v -> activity.navigateToScreen(MainActivity.Screen.MY_BOOKS_READ_NOW));
        }
    }

    @Override
    public void userDidLogin() {

    }

    @Override
    public void didFailToLogin(String login, String password, int errorCode, String error) {

    }

    @Override
    public void userDidLogout() {
        // After logout the cache holds an empty LTArrayBookList, so getBookList returns no books
        // until onViewCreated resets it.
        bookList = new LTArrayBookList(new ArrayList<>());
    }
}
