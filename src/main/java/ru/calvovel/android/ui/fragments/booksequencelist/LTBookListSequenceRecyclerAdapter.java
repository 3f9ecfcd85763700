/*
 * Extends the book list adapter so that nested sequence cards follow the books. Rows run headers,
 * then the books in mBooks, then one card per entry of nestedSequences, and the item count is the
 * base count plus the number of sequences. getItemViewType marks that sequence range with view
 * type 6, onCreateViewHolder inflates a sequence card for that type, and onBindViewHolder maps the
 * adapter position back to an index in nestedSequences. setNestedSequences replaces the list and
 * refreshes all rows, while setMySequences only stores the count map that later binds read.
 */
package ru.calvovel.android.ui.fragments.booksequencelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.Sequence;
import ru.calvovel.android.ui.adapters.holders.SequenceViewHolder;
import ru.calvovel.android.ui.fragments.booklists.LTBookRecyclerAdapter;

public final class LTBookListSequenceRecyclerAdapter extends LTBookRecyclerAdapter {
    public List<Sequence> nestedSequences;
    public Map<Long, Integer> sequenceCounts;

    public LTBookListSequenceRecyclerAdapter(List<? extends BookMainInfo> books, String navigationFrom, long parentId) {
        super(books, navigationFrom, parentId, null);
        // The field has no initializer, so it is null here; an empty list lets getItemCount and
        // getItemViewType run before setNestedSequences is called.
        if (nestedSequences == null) {
            nestedSequences = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return nestedSequences.size() + super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        boolean needSequenceHolder;
        // With 1 header and 3 books, two sequences occupy positions 4 and 5; any other position
        // falls through to the base adapter's view types.
        if (nestedSequences.size() > 0) {
            needSequenceHolder = position >= (getHeaderViewsCount() + mBooks.size()) &&
                    position < (getHeaderViewsCount() + mBooks.size() + nestedSequences.size());
        } else {
            needSequenceHolder = false;
        }

        if (needSequenceHolder) {
            // view type of a nested sequence card
            return 6;
        }

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SequenceViewHolder) {
            // Removes the header and book offsets: position 5 with 1 header and 3 books gives
            // index 1.
            int sequencePosition = position - getHeaderViewsCount() - mBooks.size();
            ((SequenceViewHolder) holder).setupViewHolder(holder.itemView.getContext(), nestedSequences.get(sequencePosition), sequenceCounts);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 6) {
            // attachToRoot is false because the RecyclerView attaches the holder's view itself.
            View sequenceCardView = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_sequence, parent, false);
            return new SequenceViewHolder(sequenceCardView);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public long getItemId(int position) {
        long hub_id;
        // Header and footer ids are negated view hash codes, and positions the checks below cannot
        // resolve are reported to Crashlytics and get -1 instead of throwing.
        if (position > getItemCount()) {
            return -1;
        } else if (position < getHeaderViewsCount()) {
            return getHeaderViews().get(position).hashCode() * -1;
        } else if (position >= (getHeaderViewsCount() + getMainItemsSize())) {
            if (getFooterViewsCount() > position - getMainItemsSize() - getHeaderViewsCount() - nestedSequences.size()) {
                return getFooterViews().get(position - getMainItemsSize() - getHeaderViewsCount()).hashCode() * -1;
            } else {
                FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Was requested position which out of adapter capability"));
                return -1;
            }
        } else if (position >= (getHeaderViewsCount() + mBooks.size())) {
            if (nestedSequences.size() > position - mBooks.size() - getHeaderViewsCount()) {
                return nestedSequences.get(position - mBooks.size() - getHeaderViewsCount()).getId();
            } else {
                FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Was requested position which out of adapter capability"));
                return -1;
            }
        } else {
            // Book rows use the book's hub id, indexed after removing any header offset.
            int itemPosition = hasHeaders() ? position - getHeaderViewsCount() : position;
            hub_id = mBooks.get(itemPosition).getHubId();
        }
        return hub_id;
    }

    /**
     * Expects a non-null list, since getItemCount reads its size; notifyDataSetChanged rebinds
     * every row because the sequence block may change length.
     */
    public void setNestedSequences(List<Sequence> sequences) {
        this.nestedSequences = sequences;
        notifyDataSetChanged();
    }

    /**
     * No refresh is triggered, so the new counts reach only rows bound afterwards.
     */
    public void setMySequences(Map<Long, Integer> sequenceCounts) {
        this.sequenceCounts = sequenceCounts;
    }

    @Nullable
    @Override
    public String getCustomBuyActionFrom() {
        return "from sequence card";
    }
}
