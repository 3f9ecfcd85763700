/*
 * Keeps two delegate registries for book lists, one for download results and one for content
 * changes, and sends each notification to every registered delegate of the matching kind.
 * Subclasses call the underscore notify methods when their data changes. Here refresh and
 * unsubscribeFromEvents do nothing and are left to subclasses.
 */
package ru.calvovel.android.models.BookLists;

import androidx.annotation.UiThread;

import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.network.response.BooksResponse;

public abstract class LTBaseBookList implements LTBookList {

    /**
     * Download delegates receive page load results and failures; mutation delegates receive
     * content changes and single-book changes.
     */
    public DelegatesHolder<DownloadDelegate> mDownloadDelegates =
            new DelegatesHolder<>();
    public DelegatesHolder<MutationDelegate> mMutationDelegates =
            new DelegatesHolder<>();

    /**
     * An object implementing both delegate interfaces is registered in both holders; a plain
     * Delegate of neither kind is ignored.
     */
    @Override
    public void addDelegate(Delegate l) {
        if (l instanceof DownloadDelegate)
            mDownloadDelegates.add((DownloadDelegate) l);

        if (l instanceof MutationDelegate)
            mMutationDelegates.add((MutationDelegate) l);
    }

    @Override
    public void removeAllDelegates() {
        mDownloadDelegates.removeAll();
        mMutationDelegates.removeAll();
    }

    @Override
    public void removeDelegate(Delegate l) {
        if (l instanceof DownloadDelegate)
            mDownloadDelegates.remove((DownloadDelegate) l);
        if (l instanceof MutationDelegate)
            mMutationDelegates.remove((MutationDelegate) l);
    }

    @Override
    public void refresh(boolean force) {
        // override
    }

    @Override
    public void unsubscribeFromEvents() {
        // override
    }

    /**
     * Prunes both holders. Each notify method already prunes its own holder before dispatch, so
     * this serves paths like handleError in LTBaseCachedBookList, which calls it after the failure
     * notice.
     */
    public void _cleanDelegates() {
        mDownloadDelegates.removeNulled();
        mMutationDelegates.removeNulled();
    }

    public void _notifyWillChangeContent() {
        mMutationDelegates.removeNulled();
        mMutationDelegates.forAllDo(new DelegatesHolder.NonThrowingAction<MutationDelegate>() {
            @Override
            public void action(MutationDelegate obj) {
                obj.willChangeContent();
            }
        });
    }

    public void _notifyDidChangeContent() {
        mMutationDelegates.removeNulled();
        mMutationDelegates.forAllDo(new DelegatesHolder.NonThrowingAction<MutationDelegate>() {
            @Override
            public void action(MutationDelegate obj) {
                obj.didChangeContent();
            }
        });
    }

    public void _notifyDidChangeBook(final int atIndex, final long hubId, final ChangeType changeType) {
        mMutationDelegates.removeNulled();
        mMutationDelegates.forAllDo(new DelegatesHolder.NonThrowingAction<MutationDelegate>() {
            @Override
            public void action(MutationDelegate obj) {
                obj.didChangeBook(atIndex, hubId, changeType);
            }
        });
    }

    /**
     * Notifies delegates to stop using content, clear all references to list items and clear list
     * Stopping using content means invalidating my content in for all classes (item index oriented etc)
     */
    public void _notifyDidClear() {
        mMutationDelegates.removeNulled();
        mMutationDelegates.forAllDo(new DelegatesHolder.NonThrowingAction<MutationDelegate>() {
            @Override
            public void action(MutationDelegate obj) {
                obj.didClearContent();
            }
        });
    }

    /**
     * Marked for the UI thread; LTBaseCachedBookList calls it from a subscriber observed on the
     * Android main thread after a page is saved.
     */
    @UiThread
    public void _notifyDidLoadMoreBooks(final BooksResponse response) {
        mDownloadDelegates.removeNulled();
        mDownloadDelegates.forAllDo(new DelegatesHolder.NonThrowingAction<DownloadDelegate>() {
            @Override
            public void action(DownloadDelegate obj) {
                obj.didLoadMoreBooks(response);
            }
        });
    }

    /**
     * Reports a failed page load with the server code and message. Unlike the success path, it
     * carries no thread annotation and is called directly from handleError.
     */
    public void _notifyDidFailLoadMoreBooks(final int code, final String message) {
        mDownloadDelegates.removeNulled();
        mDownloadDelegates.forAllDo(new DelegatesHolder.NonThrowingAction<DownloadDelegate>() {
            @Override
            public void action(DownloadDelegate obj) {
                obj.didFailLoadMoreBooks(code, message);
            }
        });

    }
}
