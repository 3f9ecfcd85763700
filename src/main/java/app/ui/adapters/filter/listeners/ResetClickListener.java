package app.ui.adapters.filter.listeners;

import android.view.View;

import ru.calvovel.android.models.FilterManager;

/**
 * Clears the chosen tags of one filter block.
 */
public class ResetClickListener implements View.OnClickListener {
    private final int filterType;

    public ResetClickListener(int filterType) {
        this.filterType = filterType;
    }

    @Override
    public void onClick(View v) {
        FilterManager.getInstance().clearFilterBlock(filterType);
    }
}
