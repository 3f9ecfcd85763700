/*
 * Posted to the UI thread from the full-update completion. It prunes the delegates, calls
 * userDidLogin on each one, tells the UserAuthObserver of the login and, for library users, also
 * sends the library-login notice.
 */
package ru.calvovel.android.account.managers;

import ru.calvovel.android.core.observers.account.UserAuthObserver;

public final class UserLoginRunnable implements Runnable {
    public final AccountManager accountManager;
    public final boolean isLibraryUser;

    public UserLoginRunnable(AccountManager accountManager, boolean isLibraryUser) {
        this.accountManager = accountManager;
        this.isLibraryUser = isLibraryUser;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AccountManager accountManager = this.accountManager;
        accountManager.mDelegates.removeNulled();
        // Every delegate is called, with no type filter, unlike the update and subscription
        // callbacks.
        accountManager.mDelegates.forAllDo(delegate -> delegate.userDidLogin());
        UserAuthObserver userAuthObserver = accountManager.userAuthObserver;
        userAuthObserver.notifyUserLoggedIn();
        // This flag was taken when the runnable was built, not read from the user at run time.
        if (isLibraryUser) {
            userAuthObserver.notifyLibraryUserLoggedIn();
        }
    }
}
