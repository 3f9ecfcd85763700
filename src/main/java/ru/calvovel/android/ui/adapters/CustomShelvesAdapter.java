/*
 * Shows shelves as rows, each with a book count and a horizontal strip of book covers. Whether
 * rows are plain cover shelves or sequence shelves is chosen when the adapter is built.
 * onCreateViewHolder picks the holder subclass from useSequenceCovers, and onBindViewHolder calls
 * setup with the item from mItems, then attaches a ShelfItemClickListener2. setup switches among
 * loading, empty and filled states based on the item's book list. In the filled state it gives the
 * inner RecyclerView a new covers adapter and a horizontal layout manager. SequenceShelfItemVH
 * follows the same flow but turns sorting on and supplies its own covers adapter and click
 * listener.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.ui.adapter.callbacks.listeners.CoversItemClickListener;
import app.ui.adapter.callbacks.listeners.ShelfBooksComparator;
import app.ui.adapter.callbacks.listeners.ShelfCoversTouchListener;
import app.ui.adapter.callbacks.listeners.ShelfItemClickListener2;
import app.ui.adapter.callbacks.listeners.SequenceCoversClickListener;

import app.common.di.helpers.AppConfigurationHelper;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.models.ShelfItem;

public class CustomShelvesAdapter extends BaseShelvesAdapter {
    /**
     * Read only in onCreateViewHolder, so changing it after holders exist affects only holders
     * created later.
     */
    public boolean useSequenceCovers = false;

    public CustomShelvesAdapter(Context context, @NonNull ItemClickListener itemClickListener) {
        // Defaults to plain cover shelves.
        this(context, itemClickListener, false);
    }

    public CustomShelvesAdapter(Context context, @NonNull ItemClickListener itemClickListener, boolean useSequenceCovers) {
        super(context, itemClickListener);
        this.useSequenceCovers = useSequenceCovers;
    }

    @Override
    public void onBindViewHolder(ShelfItemVH shelfItemVH, int position) {
        shelfItemVH.setup(mItems.get(position), mContext);
        // setup runs before the listener is attached, and each bind builds a new listener object.
        shelfItemVH.setClickListener(new ShelfItemClickListener2(this, shelfItemVH));
    }

    @Override
    public ShelfItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same shelf layout; only the holder class differs.
        View shelfView = AppConfigurationHelper.inflate(parent, R.layout.listitem_book_shelf, parent, false);
        return useSequenceCovers
                ? new SequenceShelfItemVH(shelfView)
                : new CoversShelfItemVH(shelfView);
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so the holder kind depends on the adapter-wide flag rather
        // than on the item.
        return 0;
    }

    public static class CoversShelfItemVH extends ShelfItemVH {
        public RecyclerView coversRecycler;
        public View coversBlock;
        public View coversProgress;
        /**
         * When true, setup sorts the item's books with ShelfBooksComparator before counting them
         * and building the covers adapter; SequenceShelfItemVH turns it on.
         */
        public boolean sortBooks = false;

        public CoversShelfItemVH(View view) {
            super(view);
            coversBlock = view.findViewById(R.id.book_covers_block);
            coversProgress = view.findViewById(R.id.book_covers_progress);
            coversRecycler = (RecyclerView) view.findViewById(R.id.recycler_view);
        }

        @Override
        public void setClickListener(View.OnClickListener listener) {
            shelfView.setOnClickListener(listener);
            // The inner covers list gets a touch listener that wraps the same listener as the row,
            // so both paths lead to one handler.
            coversRecycler.setOnTouchListener(new ShelfCoversTouchListener(this, listener));
        }

        /**
         * Factory that subclasses can override; this version builds a BookShelvesCoversAdapter
         * from the book list and a CoversItemClickListener for this holder.
         */
        public RecyclerView.Adapter<BookShelvesCoversAdapter.CoverViewHolder> createCoversAdapter(long shelfId, List<BookMainInfo> shelfBooks) {
            return new BookShelvesCoversAdapter(context, shelfBooks, new CoversItemClickListener(this));
        }

        @Override
        public void setup(ShelfItem item, final Context context) {
            super.setup(item, context);
            final List<BookMainInfo> shelfBooks = item.getBooks();
            coversProgress.setVisibility(View.VISIBLE);
            coversBlock.setVisibility(View.VISIBLE);
            // A null list means the books are not loaded yet: the progress shows inside the covers
            // block, and the list and count are hidden.
            if (shelfBooks == null) {
                coversProgress.setVisibility(View.VISIBLE);
                coversRecycler.setVisibility(View.GONE);
                countView.setVisibility(View.GONE);
                coversBlock.setVisibility(View.VISIBLE);
            } else if (shelfBooks.isEmpty()) {
                countView.setText(String.valueOf(shelfBooks.size()));
                countView.setVisibility(View.VISIBLE);
                coversProgress.setVisibility(View.GONE);
                coversRecycler.setVisibility(View.GONE);
                coversBlock.setVisibility(View.GONE);
            } else {
                if (sortBooks) {
                    // Sorting comes before the count and the adapter are built, so the covers
                    // appear in comparator order.
                    Collections.sort(shelfBooks, new ShelfBooksComparator(item));
                }
                countView.setText(String.valueOf(shelfBooks.size()));
                // Each bind sets a new adapter and layout manager, replacing any left from the
                // item this recycled holder showed before.
                RecyclerView.Adapter coversAdapter = createCoversAdapter(item.getId(), shelfBooks);
                // Keeps the horizontal strip out of the outer list's nested scrolling.
                coversRecycler.setNestedScrollingEnabled(false);
                coversRecycler.setAdapter(coversAdapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
                coversRecycler.setLayoutManager(layoutManager);
                countView.setVisibility(View.VISIBLE);
                coversProgress.setVisibility(View.GONE);
                coversRecycler.setVisibility(View.VISIBLE);
                coversBlock.setVisibility(View.VISIBLE);
            }

        }
    }

    public static class SequenceShelfItemVH extends CoversShelfItemVH {

        public SequenceShelfItemVH(View view) {
            super(view);
            // Sequence shelves always show their covers sorted.
            this.sortBooks = true;
        }

        @Override
        public RecyclerView.Adapter<BookShelvesCoversAdapter.CoverViewHolder> createCoversAdapter(long shelfId, List<BookMainInfo> shelfBooks) {
            // Unlike the base factory, passes shelfId on, together with a sequence-specific click
            // listener.
            return new SequenceBookShelvesCoversAdapter(context, shelfId, shelfBooks, new SequenceCoversClickListener(this));
        }
    }
}
