package app.ui.adapters.filter.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.calvovel.android.models.FilterManager;
import ru.calvovel.android.ui.adapters.MyBooksFilterAdapter;

/**
 * Expands or collapses the sort block, keeps the state in the filter manager and rebinds the row.
 */
public class SortExpandClickListener implements View.OnClickListener {
    private final MyBooksFilterAdapter adapter;
    private final MyBooksFilterAdapter.SortViewHolder holder;
    private final int position;

    public SortExpandClickListener(MyBooksFilterAdapter adapter, MyBooksFilterAdapter.SortViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.expanded = !holder.expanded;
        FilterManager.getInstance().changeIsExpandedBlock(FilterManager.SORT, holder.expanded);
        int current = holder.getAdapterPosition();
        adapter.notifyItemChanged(current != RecyclerView.NO_POSITION ? current : position);
    }
}
