package generated.lambdas.ui.fragments.listeners;

import android.view.View;

import ru.calvovel.android.models.FilterManager;

/**
 * "Reset" of the My Books filter screen: clears every chosen filter block (FilterManager tells
 * its reset and sort delegates).
 */
public final class ResetFilterClickListener implements View.OnClickListener {

    public static final ResetFilterClickListener INSTANCE = new ResetFilterClickListener();

    private ResetFilterClickListener() {
    }

    @Override
    public void onClick(View view) {
        FilterManager.getInstance().clearAllFilterBlocks();
    }
}
