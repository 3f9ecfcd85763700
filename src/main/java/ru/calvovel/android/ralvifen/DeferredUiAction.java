/*
 * Runnable that stores a type tag and two untyped objects and chooses its action from the tag when
 * run. Type 0 expects an LTUserBooksManager target and a Book payload. Any other type expects a
 * SocNetPicListener target and an rx Emitter payload. Callers must pass matching objects, because
 * the casts throw ClassCastException otherwise.
 */
package ru.calvovel.android.ralvifen;

import ru.calvovel.android.booklists.R;
import ru.calvovel.android.ralvifen.di.DependencyStorage;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.manager.LTUserPicManager;

import rx.Emitter;

public final class DeferredUiAction implements Runnable {
    public final Object payload;
    public final Object target;
    public final int type;

    public DeferredUiAction(int i, Object obj, Object obj2) {
        type = i;
        target = obj;
        payload = obj2;
    }

    public final void run() {
        int i = type;
        Object payload = this.payload;
        Object target = this.target;
        switch (i) {
            case 0:
                LTUserBooksManager manager = (LTUserBooksManager) target;
                Book book = (Book) payload;
                // Nulled delegates are removed before the remaining ones are notified, and then
                // the failure snackbar is shown once.
                manager.delegates.removeNulled();
                manager.delegates.forAllDo(delegate -> delegate.onCustomBookLoadingStateChanged(book));
                DependencyStorage.INSTANCE.getSnackbar().showMessage(R.string.user_books_upload_failure);
                return;
            default:
                LTUserPicManager.SocNetPicListener listener = (LTUserPicManager.SocNetPicListener) target;
                LTUserPicManager userPicManager = listener.owner;
                // The default branch reads the cached picture URL from preferences, which falls
                // back to an empty string. It then asks the listener's owner to remove that
                // picture and passes the emitter along.
                String string = LTPreferences.getInstance().getString("gp_logged_pic_url", "");
                userPicManager.removeCachedPic(string, false, (Emitter) payload);
                return;
        }
    }
}
