package callbacks.app.android.managers;

import ru.calvovel.android.managers.LTSelectionsManager;

import rx.functions.Action1;

/**
 * On a load error falls back to whatever is cached, telling delegates it is empty only when
 * nothing is stored.
 */
public final class SelectionsLoadErrorAction implements Action1<Throwable> {
    private final LTSelectionsManager manager;

    public SelectionsLoadErrorAction(LTSelectionsManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Throwable throwable) {
        manager.selections = SelectionsLoader2.getCacheSelections();
        if (manager.selections.isEmpty()) {
            manager.loading = false;
            manager.delegates.removeNulled();
            manager.delegates.forAllDo(LTSelectionsManager.Delegate::onEmpty);
        } else {
            manager.notifySelectionsLoaded(manager.selections);
        }
    }
}
