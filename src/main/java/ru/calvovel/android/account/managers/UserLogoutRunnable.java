/*
 * UI-thread logout fan-out. It prunes the delegates, passes each one the current user, and then
 * reports the logged-out user to the UserAuthObserver. The current user is null after a plain
 * logout and is the incoming user when one account replaces another.
 */
package ru.calvovel.android.account.managers;

import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.observers.account.UserAuthObserver;

public final class UserLogoutRunnable implements Runnable {
    public final AccountManager accountManager;
    public final User user;
    public final User loggedOutUser;

    public UserLogoutRunnable(AccountManager accountManager, User user, User loggedOutUser) {
        this.accountManager = accountManager;
        this.user = user;
        this.loggedOutUser = loggedOutUser;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AccountManager accountManager = this.accountManager;
        accountManager.mDelegates.removeNulled();
        // May be null; the AccountManager.Delegate bridge drops it anyway.
        final User user0 = this.user;
        accountManager.mDelegates.forAllDo(delegate -> delegate.userDidLogout(user0));
        UserAuthObserver userAuthObserver = accountManager.userAuthObserver;
        // Must be non-null, because isAutoUser and isLibraryUser are called on it without a check.
        User user = this.loggedOutUser;
        userAuthObserver.notifyUserLoggedOut(user.isAutoUser());
        // The library notice follows the general logout notice and only happens for library
        // accounts.
        if (user.isLibraryUser()) {
            userAuthObserver.notifyLibraryUserLoggedOut();
        }
    }
}
