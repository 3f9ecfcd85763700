package ru.calvovel.android.account.managers;

import androidx.compose.foundation.gestures.m_2;

public final class UserUpdateRunnable implements Runnable {
    public final AccountManager accountManager;

    public UserUpdateRunnable(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AccountManager accountManager = this.accountManager;
        accountManager.mDelegates.removeNulled();
        accountManager.mDelegates.forAllDo(new m_2(5));
        accountManager.userAuthObserver.notifyUserUpdated();
    }
}
