/*
 * UI-thread fan-out for notifyUserUpdate. It calls userDidUpdate only on delegates that implement
 * UpdateUserDelegate, then notifies the UserAuthObserver.
 */
package ru.calvovel.android.account.managers;

public final class UserUpdateRunnable implements Runnable {
    public final AccountManager accountManager;

    public UserUpdateRunnable(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AccountManager accountManager = this.accountManager;
        accountManager.mDelegates.removeNulled();
        accountManager.mDelegates.forAllDo(delegate -> {
            // Other delegate types are skipped, so a plain UserAuthDelegate never hears of
            // updates.
            if (delegate instanceof AccountManager.UpdateUserDelegate) {
                ((AccountManager.UpdateUserDelegate) delegate).userDidUpdate();
            }
        });
        accountManager.userAuthObserver.notifyUserUpdated();
    }
}
