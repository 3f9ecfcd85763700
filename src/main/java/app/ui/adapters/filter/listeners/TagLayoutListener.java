package app.ui.adapters.filter.listeners;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.util.Pair;

import java.util.List;

import ru.calvovel.android.ui.adapters.MyBooksFilterAdapter;

/**
 * Lays the tag buttons out once, after the first layout pass gives the tag container its width.
 */
public class TagLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final MyBooksFilterAdapter.FilterViewHolder holder;
    private final List<Pair<String, TextView>> nameViewPairs;

    public TagLayoutListener(MyBooksFilterAdapter.FilterViewHolder holder, List<Pair<String, TextView>> nameViewPairs) {
        this.holder = holder;
        this.nameViewPairs = nameViewPairs;
    }

    @Override
    public void onGlobalLayout() {
        holder.tagsContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        holder.layoutTags(nameViewPairs, false);
    }
}
