package callbacks.app.android.managers;

import java.util.List;

import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.core.models.BookSelection;
import ru.calvovel.android.managers.LTSelectionsManager;

/**
 * Hands the loaded selections to one delegate of LTSelectionsManager.
 */
public final class SelectionsLoadedNotifier implements DelegatesHolder.ForAllDelegatesDoer<LTSelectionsManager.Delegate> {
    private final List<BookSelection> selections;

    public SelectionsLoadedNotifier(List<BookSelection> selections) {
        this.selections = selections;
    }

    @Override
    public void performOn(LTSelectionsManager.Delegate delegate) {
        delegate.onLoaded(selections);
    }
}
