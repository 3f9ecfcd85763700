/*
 * Shows a book list for one book sequence by handing out horizontal holders that add a
 * series-number icon after the normal build. Being an inner class, each holder reads the sequence
 * id from its adapter.
 */
package ru.calvovel.android.ui.adapters.booklistadapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import ru.calvovel.android.models.BookMainInfo;
import ru.calvovel.android.models.booklists.LtMutableBookList;
import ru.calvovel.android.ui.adapters.holders.BookViewHolderHorizontal;

public class LtBookSequenceRecyclerAdapter extends LtBookListRecyclerAdapter {

    /**
     * Set once in the constructor and shared by every holder this adapter creates.
     */
    private long sequenceId;

    public LtBookSequenceRecyclerAdapter(LtMutableBookList list, String listName,
                                         long sequenceId, Context context) {
        super(list, listName, context);
        this.sequenceId = sequenceId;
    }

    @Override
    protected RecyclerView.ViewHolder getBookViewHolder(View view, String listName) {
        // Returns the inner holder in place of the base one, so each row gets the sequence icon.
        return new SequenceViewHolder(view, listName);
    }

    private class SequenceViewHolder extends BookViewHolderHorizontal{

        public SequenceViewHolder(View view, String listName) {
            super(view, listName);
        }

        @Override
        public void build(Context context, BookMainInfo book) {
            super.build(context, book);
            // Runs after the base build and passes the adapter-wide id, not a value taken from the
            // book.
            setupSeriesNumberIcon(sequenceId);
        }
    }
}
