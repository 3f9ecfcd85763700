/*
 * Tells listeners that a logout happened. It prunes the delegate list, passes the new user to each
 * delegate's userDidLogout, then tells the auth observer whether the old user was an auto user. A
 * library logout notice is sent only when the old user was a library user.
 */
package ru.calvovel.android.account.managers;

import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.observers.account.UserAuthObserver;

public final class LogoutRunnable implements Runnable {
    public final AccountManager accountManager;
    public final User oldUser;
    public final User newUser;

    public LogoutRunnable(AccountManager accountManager, User user, User user2) {
        this.accountManager = accountManager;
        this.oldUser = user;
        this.newUser = user2;
    }

    @Override
    public final void run() {
        AccountManager accountManager = this.accountManager;
        accountManager.mDelegates.removeNulled();
        // The delegates receive only the new user, while both observer checks below read the old
        // one.
        final User newUser0 = this.newUser;
        accountManager.mDelegates.forAllDo(delegate -> delegate.userDidLogout(newUser0));
        UserAuthObserver userAuthObserver = accountManager.userAuthObserver;
        userAuthObserver.notifyUserLoggedOut(this.oldUser.isAutoUser());
        if (this.oldUser.isLibraryUser()) {
            userAuthObserver.notifyLibraryUserLoggedOut();
        }
    }
}
