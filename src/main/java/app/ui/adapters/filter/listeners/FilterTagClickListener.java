package app.ui.adapters.filter.listeners;

import ru.calvovel.android.models.FilterManager;
import ru.calvovel.android.ui.adapters.MyBooksFilterAdapter;

/**
 * Adds a chosen tag to the filter manager's block, or removes it when the tag is deselected.
 */
public class FilterTagClickListener implements MyBooksFilterAdapter.TagClickListener {
    private final FilterManager filterManager;

    public FilterTagClickListener(FilterManager filterManager) {
        this.filterManager = filterManager;
    }

    @Override
    public void onTagClicked(String tagId, int filterTagType, boolean chosen) {
        if (chosen) {
            filterManager.addChosenTag(tagId, filterTagType, true);
        } else {
            filterManager.deleteFromChosenTag(tagId, filterTagType, true);
        }
    }
}
