package app.ui.adapters.filter.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.calvovel.android.models.FilterManager;
import ru.calvovel.android.ui.adapters.MyBooksFilterAdapter;

/**
 * Expands or collapses a filter block, keeps the state in the filter manager and rebinds the row.
 */
public class ExpandClickListener implements View.OnClickListener {
    private final MyBooksFilterAdapter adapter;
    private final MyBooksFilterAdapter.FilterViewHolder filterHolder;
    private final RecyclerView.ViewHolder holder;
    private final int position;

    public ExpandClickListener(MyBooksFilterAdapter adapter, MyBooksFilterAdapter.FilterViewHolder filterHolder,
                               RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.filterHolder = filterHolder;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        filterHolder.expanded = !filterHolder.expanded;
        FilterManager.getInstance().changeIsExpandedBlock(filterHolder.filterType, filterHolder.expanded);
        int current = holder.getAdapterPosition();
        adapter.notifyItemChanged(current != RecyclerView.NO_POSITION ? current : position);
    }
}
