/*
 * Posted to the UI thread by notifyDidFailToLogin; it prunes the delegates, reports the failed
 * login with its code and message to each one, and then reports it to the UserAuthObserver.
 */
package ru.calvovel.android.account.managers;

public final class LoginFailedRunnable implements Runnable {
    public final int errorCode;
    public final String login;
    public final String errorMessage;
    public final AccountManager accountManager;

    public LoginFailedRunnable(AccountManager accountManager, String login, int errorCode, String errorMessage) {
        this.accountManager = accountManager;
        this.login = login;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AccountManager accountManager = this.accountManager;
        accountManager.mDelegates.removeNulled();
        // Delegates are told before the observer, within the same UI-thread task.
        accountManager.mDelegates.forAllDo(new LoginFailedDelegateNotifier(this.login, this.errorCode, this.errorMessage));
        accountManager.userAuthObserver.notifyUserLoggedInFailed(this.errorCode, this.errorMessage);
    }
}
