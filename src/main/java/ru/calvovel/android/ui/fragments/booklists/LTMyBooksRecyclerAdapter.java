/*
 * Horizontal list adapter for a user's books on a shelf. Each position that is not a header or
 * footer gets view type 8 and an LTMyBooksViewHolder built with the list name and this adapter's
 * shelfId. Header and footer positions go to the parent adapter.
 */
package ru.calvovel.android.ui.fragments.booklists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.calvovel.android.R;
import ru.calvovel.android.book.ui.holders.LTMyBooksViewHolder;
import ru.calvovel.android.core.models.BookMainInfo;

public class LTMyBooksRecyclerAdapter extends LTBookListRecyclerAdapterHorizontal {
    /**
     * -1 is the shelfId used when the two-argument constructor gives none.
     */
    public static final long NO_SEQUENCE_ID = -1;
    public static final long MIN_SIZE_FOR_DELETE_ALL_SHELVES = 1L;
    public long shelfId = NO_SEQUENCE_ID;

    public LTMyBooksRecyclerAdapter(List<? extends BookMainInfo> books, String shelfName) {
        this(books, shelfName, NO_SEQUENCE_ID);
    }

    public LTMyBooksRecyclerAdapter(List<? extends BookMainInfo> books, String shelfName, long shelfId) {
        super(books, shelfName);
        // shelfId is set only after setBooks, so while setBooks runs the field still holds its
        // default NO_SEQUENCE_ID.
        setBooks(books);
        this.shelfId = shelfId;
    }

    @Override
    public int getItemViewType(int position) {
        return !isHeader(position)
                && !isFooter(position) ? 8 : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 8) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_book_card_horizontal_async, parent, false);
            // The holder receives shelfId at creation, so holders that already exist keep the
            // value they were built with.
            return new LTMyBooksViewHolder(view, getListName(), shelfId);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
