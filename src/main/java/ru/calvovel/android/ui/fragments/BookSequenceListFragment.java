/*
 * Lists the books of one sequence id, optionally narrowed to a book type, on top of the base list
 * fragment. newInstance builds the arguments and onCreate reads them, throwing if the id is
 * missing. The list is fetched once from the list manager and given to a sequence adapter together
 * with the id and type. The overrides treat an empty list that has nested sequences as content,
 * not as the empty state.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;
import ru.calvovel.android.manager.LTBookListManager;
import ru.calvovel.android.models.BookLists.LTMutableBookList;
import ru.calvovel.android.models.BookLists.LTSequenceBookList;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.ui.adapters.BookListAdapters.LTBookListRecyclerAdapter;
import ru.calvovel.android.ui.adapters.BookListAdapters.LTBookListSequenceRecyclerAdapter;
import ru.calvovel.android.utils.UiUtils;

/**
 * Shows the books of one book sequence
 */
public class BookSequenceListFragment extends BaseBooksListFragment {

    public LTSequenceBookList sequenceBookList;
    public long sequenceId;
    /**
     * Holds -1 when the fragment is created without a type; it is passed to the adapter as it is.
     */
    public int bookType;
    public static final String LIST_NAME = "Book sequence";

    public BookSequenceListFragment() {
        super();
    }

    /**
     * Holds only the sequence id; the two-argument newInstance adds the type on top.
     */
    public static Bundle getArguments(long sequenceId) {
        Bundle arguments = new Bundle();
        arguments.putLong("BookSequenceListFragment.extras.sequenceId", sequenceId);
        return arguments;
    }

    public static BookSequenceListFragment newInstance(long sequenceId) {
        BookSequenceListFragment shelfListFragment = new BookSequenceListFragment();
        shelfListFragment.setArguments(getArguments(sequenceId));
        return shelfListFragment;
    }

    public static BookSequenceListFragment newInstance(long sequenceId, int bookType) {
        BookSequenceListFragment shelfListFragment = new BookSequenceListFragment();
        Bundle arguments = getArguments(sequenceId);
        arguments.putInt("ARG_BOOK_SEQUENCE_LIST_BOOK_TYPE", bookType);
        shelfListFragment.setArguments(arguments);
        return shelfListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        // A missing id fails in onCreate, before any list lookup happens.
        if (arguments != null && arguments.containsKey("BookSequenceListFragment.extras.sequenceId")) {
            sequenceId = arguments.getLong("BookSequenceListFragment.extras.sequenceId");
            bookType = arguments.getInt("ARG_BOOK_SEQUENCE_LIST_BOOK_TYPE", -1);
        } else {
            throw new IllegalArgumentException("missing shelfId argument");
        }
    }

    /**
     * Fetched once and cached, so the base class and the casts here share one instance.
     */
    @Override
    public LTMutableBookList getBookList() {
        if (sequenceBookList == null) {
            sequenceBookList = LTBookListManager.getInstance().getBookSequence(sequenceId);
        }
        return sequenceBookList;
    }

    @Override
    public String getListName() {
        return LIST_NAME;
    }

    @Override
    public String getScreenName() {
        return "BOOK SEQUENCE";
    }

    /**
     * Unlike the base, nested sequences block the empty state, and the adapter is handed the list
     * again after every change.
     */
    @Override
    public void didChangeContent() {
        if (getBookList().size() == 0 && !isLoading() &&
                !((LTSequenceBookList) getBookList()).hasNestedSequnce()) {
            showEmpty();
        }
        mBooksAdapter.setBooks(getBookList());
    }

    @Override
    public LTBookListRecyclerAdapter getBookListAdapter(LTMutableBookList bookList, String listName) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        float displayWidth = metrics.widthPixels / metrics.density;
        float screenColWidth = getResources().getDimension(R.dimen.book_list_column_width_horizontal) / metrics.density;
        if (screenColWidth > displayWidth / 2) {
            ((AutofitRecyclerView) mRecyclerView).setColumnWidth(UiUtils.dpToPx(displayWidth - LEFT_RIGHT_MARGIN_WHEN_USE_ONE_CARD));
        } else {
            ((AutofitRecyclerView) mRecyclerView).setColumnWidth(UiUtils.dpToPx(screenColWidth));
        }
        mRecyclerView.invalidate();
        return new LTBookListSequenceRecyclerAdapter(bookList, listName, sequenceId, bookType);
    }

    /**
     * The base may have chosen empty; a sequence with nested sequences is switched back to
     * content.
     */
    @Override
    public void didLoadMoreBooks(BooksResponse response) {
        super.didLoadMoreBooks(response);
        if (getMutableBookList().size() == 0 && ((LTSequenceBookList) getBookList()).hasNestedSequnce()){
            showContent();
        }
    }

    /**
     * Covers a fully loaded list with no books of its own but with nested sequences, where the
     * base chose the empty state.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getMutableBookList().size() == 0 && !getMutableBookList().canLoadMore() &&
                ((LTSequenceBookList) getBookList()).hasNestedSequnce()) {
            showContent();
        }
    }
}
