/*
 * Forwards a click to a history view holder's listener as a delete request for the item fixed at
 * construction.
 */
package app.dispatch2;

import android.view.View;

import ru.calvovel.search.presentation.items.SearchHistoryItem;
import ru.calvovel.search.presentation.viewholders.suggest.SearchSuggestHistoryAdapter;

public final class SearchHistoryDeleteListener implements View.OnClickListener {
    public final SearchSuggestHistoryAdapter.ViewHolder holder;
    public final SearchHistoryItem item;

    public SearchHistoryDeleteListener(SearchSuggestHistoryAdapter.ViewHolder holder, SearchHistoryItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the holder on every click, but the item stays the one captured
        // here even if the holder is rebound later.
        holder.listener.onDeleteItemClick(item);
    }
}
