/*
 * Dispatches a click, chosen by kind. Kind 0 goes to a search history view holder's listener with
 * its history item. Any other kind goes to a sub-genre slider view holder's onSubGenreClick
 * function, with the sub-genre taken from a slider item. Holder and item are kept under general
 * types and cast per kind, so a mismatched pair throws ClassCastException on click.
 */
package app.dispatch2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.calvovel.android.genres.presentation.genreslist.adapter.slider.SubGenresSliderItem;
import ru.calvovel.android.genres.presentation.genreslist.adapter.slider.SubGenresSliderViewHolder;
import ru.calvovel.search.presentation.items.SearchHistoryItem;
import ru.calvovel.search.presentation.viewholders.suggest.SearchSuggestHistoryAdapter;

public final class SuggestClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object item;

    /**
     * Here kind comes last in the parameter list, after holder and item.
     */
    public SuggestClickListener(RecyclerView.ViewHolder holder, Object item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((SearchSuggestHistoryAdapter.ViewHolder) holder).listener.onItemClick((SearchHistoryItem) item);
                break;

            // Only the sub-genre is passed on, read from the item at click time.
            default:
                ((SubGenresSliderViewHolder) holder).onSubGenreClick.invoke(((SubGenresSliderItem) item).getSubgenre());
                break;
        }
    }
}
