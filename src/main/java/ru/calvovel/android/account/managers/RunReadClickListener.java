/*
 * Click handler for the positive button of the read-free refusal dialog. It asks the account
 * provider to open reading in the activity it was built with; the AccountManager passed to the
 * constructor is not kept.
 */
package ru.calvovel.android.account.managers;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import ru.calvovel.android.account.di.AccountDependencyStorage;

public final class RunReadClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;

    public RunReadClickListener(AccountManager accountManager, AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str = AccountManager.ERROR_LOGIN_EXISTS;
        // Uses the activity captured when the dialog was built, not whichever activity is current
        // when the button is clicked.
        AccountDependencyStorage.INSTANCE.getAccountDependency().getAccountDependencyProvider().runRead(this.activity);
    }
}
