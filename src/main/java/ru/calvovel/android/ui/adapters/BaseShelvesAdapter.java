/*
 * Base for shelf lists, where each row shows a shelf's title and count and forwards taps on the
 * shelf view to an ItemClickListener. The adapter keeps its own ShelfItem list. setItems diffs the
 * current and new lists with DiffUtil and dispatches only the updates found. ShelfItemVH remembers
 * the item it was last bound to, so the click handler reports that item. Subclasses override
 * getItemViewType and onCreateViewHolder to add row kinds.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.R;
import ru.calvovel.android.models.ShelfItem;

public abstract class BaseShelvesAdapter extends RecyclerView.Adapter<BaseShelvesAdapter.ShelfItemVH>{

    /**
     * Changed through setItems, which keeps this same list object and refills it.
     */
    public List<ShelfItem> mItems = new ArrayList<>();
    public final Context mContext;

    public final ItemClickListener mViewItemClickListener;

    public interface ItemClickListener{
        void itemClicked(View view, ShelfItem item, int position);
    }

    public BaseShelvesAdapter(Context context, @NonNull ItemClickListener listener){
        mViewItemClickListener = listener;
        mContext = context;
    }

    public ShelfItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Row IDs are the shelf IDs.
        return mItems.get(position).getId();
    }

    public void setItems(List<ShelfItem> items){
        List<ShelfItem> oldList = this.mItems;
        // The diff is computed before mItems is cleared: oldList is the same object as mItems, so
        // clearing first would make the diff see an empty old list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ShelfItemDiffCallback(oldList, items));
        mItems.clear();
        mItems.addAll(items);
        // Sends the inserts, removals, moves and changes found by the diff instead of a full
        // refresh.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(ShelfItemVH holder, int position) {
        holder.setup(mItems.get(position), mContext);
        // holder.item and the adapter position are read when the click happens, so a reused holder
        // reports the shelf it currently shows.
        holder.setClickListener(v -> mViewItemClickListener.itemClicked(v, holder.item, holder.getAdapterPosition()));
    }

    @Override
    public ShelfItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_shelf_item, parent, false);
        return new ShelfItemVH(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row here uses the plain shelf layout; BookShelvesAdapter also uses 1 for its plain
        // rows.
        return 1;
    }

    public static class ShelfItemVH extends RecyclerView.ViewHolder{
        public TextView titleView;
        public TextView countView;
        public View shelfView;
        public ShelfItem item;
        public Context context;

        public ShelfItemVH(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.shelf_item_title);
            countView = (TextView) itemView.findViewById(R.id.shelf_item_count);
            shelfView = itemView.findViewById(R.id.book_shelf_view);
        }

        public void setClickListener(View.OnClickListener listener){
            shelfView.setOnClickListener(listener);
        }

        /**
         * Stores the item and context for click handling and subclasses, then shows the title and
         * the count as text.
         */
        public void setup(ShelfItem item, Context context){
            this.item = item;
            titleView.setText(item.getTitle());
            countView.setText(String.valueOf(this.item.getCount()));
            this.context = context;
        }
    }

    public static class ShelfItemDiffCallback extends DiffUtil.Callback{

        public final List<ShelfItem> oldItems;
        public final List<ShelfItem> newItems;

        public ShelfItemDiffCallback(List<ShelfItem> oldItems, List<ShelfItem> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            ShelfItem oldItem = oldItems.get(oldItemPosition);
            ShelfItem newItem = newItems.get(newItemPosition);
            // Two entries stand for the same shelf when their IDs match, so a shelf with a new
            // title or count is updated in place.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ShelfItem oldItem = oldItems.get(oldItemPosition);
            ShelfItem newItem = newItems.get(newItemPosition);
            // Relies on ShelfItem.equals, so what counts as changed content follows that method.
            return oldItem.equals(newItem);
        }
    }
}
