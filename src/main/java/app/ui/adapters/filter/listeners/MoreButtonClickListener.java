package app.ui.adapters.filter.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;

import java.util.List;

import ru.calvovel.android.ui.adapters.MyBooksFilterAdapter;

/**
 * The "more" button of a tag block: lays out the tags that were hidden behind it.
 */
public class MoreButtonClickListener implements View.OnClickListener {
    private final MyBooksFilterAdapter.FilterViewHolder holder;
    private final List<Pair<String, TextView>> nameViewPairs;

    public MoreButtonClickListener(MyBooksFilterAdapter.FilterViewHolder holder, List<Pair<String, TextView>> nameViewPairs) {
        this.holder = holder;
        this.nameViewPairs = nameViewPairs;
    }

    @Override
    public void onClick(View v) {
        holder.layoutTags(nameViewPairs, true);
    }
}
