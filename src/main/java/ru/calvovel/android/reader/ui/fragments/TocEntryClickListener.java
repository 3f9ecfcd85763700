/*
 * Handles a ToC row click through the adapter. When the adapter has an item click listener, it
 * reports the item, moves the adapter's currentItemIndex to this holder's position, and redraws
 * both the new and the previous row so only the new one shows as selected. Without a listener, the
 * click changes nothing.
 */
package ru.calvovel.android.reader.ui.fragments;

import android.view.View;

import ru.calvovel.android.reader.entities.ReaderTocItem;

/** Passes a ToC row click to the adapter's listener and redraws the previously and
 *  newly selected rows. */
public final class TocEntryClickListener implements View.OnClickListener {

    public final ReaderTocListFragment.ReaderTocAdapter adapterHolder;
    public final ReaderTocItem item;
    public final ReaderTocListFragment.ReaderTocItemViewHolder position;

    public TocEntryClickListener(ReaderTocListFragment.ReaderTocAdapter adapterHolder,
                                 ReaderTocItem item,
                                 ReaderTocListFragment.ReaderTocItemViewHolder position) {
        this.adapterHolder = adapterHolder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ReaderTocListFragment.ReaderTocAdapter holder = this.adapterHolder;
        TocItemClickForwarder itemClickListener = holder.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onTocItemClick(item);
            // The old index is saved before it is overwritten so its row can be redrawn; clicking
            // the already selected row redraws that same row twice.
            int previousItemIndex = holder.currentItemIndex;
            holder.currentItemIndex = position.getAbsoluteAdapterPosition();
            holder.notifyItemChanged(holder.currentItemIndex);
            holder.notifyItemChanged(previousItemIndex);
        }
    }
}
