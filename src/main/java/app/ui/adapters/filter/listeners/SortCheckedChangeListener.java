package app.ui.adapters.filter.listeners;

import android.view.View;
import android.widget.RadioGroup;

import ru.calvovel.android.R;
import ru.calvovel.android.models.FilterManager;
import ru.calvovel.android.ui.adapters.MyBooksFilterAdapter;

/**
 * Applies the chosen sort order (date added or last action) and updates the sort block's label.
 */
public class SortCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final MyBooksFilterAdapter.SortViewHolder holder;
    private final View itemView;

    public SortCheckedChangeListener(MyBooksFilterAdapter.SortViewHolder holder, View itemView) {
        this.holder = holder;
        this.itemView = itemView;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        holder.updateSortLabel(checkedId, itemView.getContext());
        if (holder.chosenText != null) {
            holder.chosenText.setText(holder.sortLabel);
        }
        FilterManager.getInstance().setSortOrder(checkedId == R.id.rb_item_rv_sort_added
                ? FilterManager.SortOrder.ADDED_DATE : FilterManager.SortOrder.DATE);
    }
}
