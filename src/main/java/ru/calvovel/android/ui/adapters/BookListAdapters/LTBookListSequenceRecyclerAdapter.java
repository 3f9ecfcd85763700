/*
 * Shows the books of one sequence in a RecyclerView, laid out in order as headers, the sequence's
 * books, nested sequences, then footers. Every position lookup converts an adapter position into
 * an index within one of these four blocks by subtracting the sizes of the blocks before it. Book
 * data comes from the LTSequenceBookList cast of mBooks, read at sequenceIndex. Each
 * nested-sequence row is also given a map, built once from the user's own book list, that counts
 * how many of the user's books belong to each sequence id.
 */
package ru.calvovel.android.ui.adapters.BookListAdapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.view.layout.inflation.ViewInflater;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.Sequence;
import ru.calvovel.android.manager.LTBookListManager;
import ru.calvovel.android.models.BookLists.LTBookList;
import ru.calvovel.android.models.BookLists.LTMyBookList;
import ru.calvovel.android.models.BookLists.LTSequenceBookList;
import ru.calvovel.android.ui.adapters.holders.SequenceViewHolder;

/**
 * Adapter for books in sequence
 */
public final class LTBookListSequenceRecyclerAdapter extends LTBookListRecyclerAdapter {
    /**
     * sequence in which books are present
     */
    public final int sequenceIndex;
    /**
     * Nested sequences shown after the books. The constructor and setBooks replace null with an
     * empty list, so size checks never meet null.
     */
    public List<Sequence> nestedSequences;
    /**
     * Maps a sequence id to the number of books in the user's own list that belong to it. It is
     * built only in the constructor and is not rebuilt when setBooks runs.
     */
    public Map<Long, Integer> bookCountBySequenceId;

    /**
     * Constructor for {@link LTBookListSequenceRecyclerAdapter}
     *
     * @param sequenceBookList sequence {@link LTBookList}
     * @param listName name of this adapter
     * @param bookId current book Id
     * @param index index of the sequence in the list
     */
    public LTBookListSequenceRecyclerAdapter(final LTBookList sequenceBookList, final String listName, final long bookId, final int index) {
        // The cast on the next line expects an LTSequenceBookList; any other LTBookList throws
        // ClassCastException here.
        super(sequenceBookList, listName, bookId, null);
        nestedSequences = ((LTSequenceBookList) sequenceBookList).getNestedSequnce();
        if (nestedSequences == null) {
            nestedSequences = new ArrayList<>();
        }
        sequenceIndex = index;
        bookCountBySequenceId = new HashMap<>();
        // Counts per sequence across all of the user's books. A book in two sequences adds one to
        // each. For example, two owned books in sequence 42 give 42 → 2.
        LTMyBookList ltMyBookList = LTBookListManager.getInstance().getMyBookList();
        for (int i = 0; i < ltMyBookList.size(); i++) {
            for (Sequence sequence : ltMyBookList.bookAtIndex(i).getBook().getSequences()) {
                Long sequenceId = sequence.getId();
                Integer count = 0;
                if (bookCountBySequenceId.containsKey(sequenceId))
                    count = bookCountBySequenceId.get(sequenceId);
                // The pre-increment stores count + 1, so the first sighting stores 1.
                bookCountBySequenceId.put(sequenceId, ++count);
            }
        }
    }

    /**
     * Books Ids
     *
     * @param position book position
     * @return return book own hub id
     */
    @Override
    public long getBookIdByPosition(int position) {
        // The position is already book-relative here; header offsets are not subtracted.
        return ((LTSequenceBookList) mBooks).bookIdAtIndex(position, sequenceIndex);
    }

    /**
     * Get book item
     *
     * @param position book position
     * @return BookItem for current position
     */
    @Override
    public BookMainInfo getBookItemByPosition(int position) {
        return ((LTSequenceBookList) mBooks).bookAtIndex(position, sequenceIndex);
    }

    /**
     * Returns item book size
     *
     * @return book size
     */
    @Override
    public int getBookSize() {
        return ((LTSequenceBookList) mBooks).size(sequenceIndex);
    }

    /**
     * Counts headers, books, nested sequences and footers
     *
     * @return number of items
     */
    @Override
    public int getItemCount() {
        // Example: 1 header, 3 books, 2 nested sequences and 1 footer give 7 items. The positions
        // are 0 = header, 1–3 = books, 4–5 = sequences, 6 = footer.
        return nestedSequences.size() + mHeaderViews.size() + mFooterViews.size() + ((LTSequenceBookList) mBooks).size(sequenceIndex);
    }

    /**
     * Gets item Ids
     *
     * @return item Ids
     */
    @Override
    public long getItemId(int position) {
        // The checks run from the end blocks inward: headers first, then footers, then sequences,
        // and books last.
        if (position > getItemCount()) {
            return -1L;
        }
        if (position < mHeaderViews.size()) {
            // Header and footer ids are negated hash codes so they are kept apart from the
            // positive book and sequence ids.
            return mHeaderViews.get(position).hashCode() * -1;
        }
        int i;
        // With the example counts, position 6 gives i = 6 − 3 − 1 − 2 = 0, the first footer.
        if (position >= mHeaderViews.size() + getBookSize() + nestedSequences.size()) {
            i = position - getBookSize() - mHeaderViews.size() - nestedSequences.size();
            if (mFooterViews.size() <= i) {
                // A footer index past the end is reported to Crashlytics instead of throwing, and
                // -1 is returned as the id.
                FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Was requested position which out of adapter capability"));
                return -1L;
            }
            return mFooterViews.get(i).hashCode() * -1;
        }
        if (position >= mHeaderViews.size() + getBookSize()) {
            // With the example counts, position 5 gives i = 5 − 3 − 1 = 1, the second nested
            // sequence, whose own id is returned.
            i = position - getBookSize() - mHeaderViews.size();
            if (nestedSequences.size() <= i) {
                FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Was requested position which out of adapter capability"));
                return -1L;
            }
            return nestedSequences.get(i).getId();
        } else {
            // Book rows use the book's hub id, after the header count is subtracted from the
            // position.
            int ncorrectPosition = hasHeaders() ? position - mHeaderViews.size() : position;
            return ((LTSequenceBookList) mBooks).bookAtIndex(ncorrectPosition, sequenceIndex).getHubId();
        }
    }

    /**
     * Overrides this method to return different item view types
     *
     * @param position
     * @return view type
     */
    @Override
    public int getItemViewType(int position) {
        // This is tested before the header/footer check, so a nested-sequence row always gets type
        // 6. onCreateViewHolder inflates the sequence layout for that type.
        boolean isSequencePosition = nestedSequences.size() > 0 && position >= mHeaderViews.size() + getBookSize() && position < mHeaderViews.size() + getBookSize() + nestedSequences.size();
        if (isSequencePosition) {
            return 6;
        }
        if (isHeader(position) || isFooter(position)) {
            return super.getItemViewType(position);
        } else {
            // Book rows use type 4. Header and footer types come from the superclass.
            return 4;
        }
    }

    /**
     * Override onBindViewHolder
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SequenceViewHolder) {
            // The same offset as in getItemId. The two booleans tell the holder whether this row
            // is the first or last nested sequence.
            int sequencePosition = position - mHeaderViews.size() - getBookSize();
            Sequence sequence = nestedSequences.get(sequencePosition);
            ((SequenceViewHolder) holder).setupViewHolder(mContext, sequence, (sequencePosition == 0), (sequencePosition == nestedSequences.size() - 1), bookCountBySequenceId);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Overrides method for find VHs by type
     *
     * @param parent
     * @param viewType
     * @return view holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 6) {
            View view = ViewInflater.inflate(parent, R.layout.view_sequence, parent, false);
            return new SequenceViewHolder(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * When given a sequence list, this also takes its nested sequences, using an empty list for
     * null. Otherwise the previous nested sequences are kept. The sequence counts are left
     * unchanged.
     */
    @Override
    public void setBooks(LTBookList books) {
        if (books instanceof LTSequenceBookList) {
            nestedSequences = ((LTSequenceBookList) books).getNestedSequnce();
            if (nestedSequences == null) {
                nestedSequences = new ArrayList<>();
            }
        }
        mBooks = books;
        notifyDataSetChanged();
    }

    /**
     * A fixed label that identifies purchases started from this adapter.
     */
    @Override
    @Nullable
    public String getCustomBuyActionFrom() {
        return "from sequence card";
    }
}
