package callbacks.app.android.managers;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.core.models.BookSelection;
import ru.calvovel.android.managers.LTSelectionsManager;

import rx.functions.Action1;

/**
 * Runs on the main thread with the selections the loader emitted: keeps a copy and tells the
 * delegates.
 */
public final class SelectionsLoadedAction implements Action1<List<BookSelection>> {
    private final LTSelectionsManager manager;

    public SelectionsLoadedAction(LTSelectionsManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(List<BookSelection> bookSelections) {
        manager.selections = new ArrayList<>(bookSelections);
        manager.notifySelectionsLoaded(manager.selections);
    }
}
