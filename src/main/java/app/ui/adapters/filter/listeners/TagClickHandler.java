package app.ui.adapters.filter.listeners;

import android.view.View;
import android.widget.TextView;

import ru.calvovel.android.ui.adapters.MyBooksFilterAdapter;

/**
 * Toggles one tag of a filter block: restyles its button, updates the holder's chosen ids and
 * header, and reports the change to the holder's tag listener.
 */
public class TagClickHandler implements View.OnClickListener {
    private final MyBooksFilterAdapter.FilterViewHolder holder;
    private final String tagName;
    private final String tagId;
    private final TextView button;

    public TagClickHandler(MyBooksFilterAdapter.FilterViewHolder holder, String tagName, String tagId, TextView button) {
        this.holder = holder;
        this.tagName = tagName;
        this.tagId = tagId;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        boolean chosen = !holder.chosenIds.contains(tagId);
        if (chosen) {
            holder.chosenIds.add(tagId);
            MyBooksFilterAdapter.FilterViewHolder.bindChosenTagButton(button, tagName);
        } else {
            holder.chosenIds.remove(tagId);
            Integer cntBooks = holder.tagCounts.get(tagId);
            MyBooksFilterAdapter.FilterViewHolder.bindTagButton(button, tagName, Integer.toString(cntBooks != null ? cntBooks : 0));
        }
        if (holder.tagClickListener != null) {
            holder.tagClickListener.onTagClicked(tagId, holder.filterType, chosen);
        }
        holder.refreshHeader();
    }
}
