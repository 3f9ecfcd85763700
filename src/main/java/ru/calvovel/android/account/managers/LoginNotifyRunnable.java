/*
 * Tells listeners that a login happened. It prunes the manager's delegate list, calls userDidLogin
 * on each delegate left in it, then notifies the auth observer. A separate library-user notice is
 * added when the flag given at construction is true.
 */
package ru.calvovel.android.account.managers;

import ru.calvovel.android.core.observers.account.UserAuthObserver;

public final class LoginNotifyRunnable implements Runnable {
    public final AccountManager accountManager;
    public final boolean libraryUser;

    public LoginNotifyRunnable(AccountManager accountManager, boolean libraryUser) {
        this.accountManager = accountManager;
        this.libraryUser = libraryUser;
    }

    @Override
    public final void run() {
        AccountManager accountManager = this.accountManager;
        accountManager.mDelegates.removeNulled();
        accountManager.mDelegates.forAllDo(delegate -> delegate.userDidLogin());
        UserAuthObserver userAuthObserver = accountManager.userAuthObserver;
        userAuthObserver.notifyUserLoggedIn();
        // The library notice always follows the general login notice, so observers that listen for
        // both get them in that order.
        if (libraryUser) {
            userAuthObserver.notifyLibraryUserLoggedIn();
        }
    }
}
