package ru.calvovel.android.ui.adapters.BookListAdapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import common.view.layout.inflation.ViewInflater;

import ru.calvovel.android.R;
import ru.calvovel.android.book.ui.holders.LTMyBooksViewHolder;
import ru.calvovel.android.models.BookLists.LTBookList;

/**
 * Adapter for books in my books list
 */
public class LTMyBooksRecyclerAdapter extends LTBookListRecyclerAdapterHorizontal {

    /**
     * Marks an adapter that is not tied to a shelf; the single-argument constructor uses it.
     */
    public static final long NO_SEQUENCE_ID = -1;
    public static final long MIN_SIZE_FOR_DELETE_ALL_SHELVES = 1;

    public long shelfId = NO_SEQUENCE_ID;

    /**
     * Simple adapter for books
     *
     * @param books    BookList with books
     * @param listName name of this adapter
     */
    public LTMyBooksRecyclerAdapter(LTBookList books, String listName) {
        this(books, listName, NO_SEQUENCE_ID);
    }

    /**
     * Adapter for book in specified shelf
     *
     * @param books    BookList with books
     * @param listName name of this adapter
     * @param shelfId  id of the shelf
     */
    public LTMyBooksRecyclerAdapter(LTBookList books, String listName, long shelfId) {
        super(books, listName);
        // setBooks runs before shelfId is assigned, so anything it triggers still sees
        // NO_SEQUENCE_ID.
        setBooks(books);
        this.shelfId = shelfId;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position) || isFooter(position)) {
            return super.getItemViewType(position);
        } else {
            // View type 8 is every book row; the shelf id is read when holders are created, so
            // changing shelfId later does not reach holders that already exist.
            return 8;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 8) {
            View v = ViewInflater.inflate(parent, R.layout.listitem_book_card_horizontal, parent, false);
            return new LTMyBooksViewHolder(v, mListName, shelfId);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

}
