/*
 * Runs on the UI thread as the second step of a login, after LoginPrepareRunnable has stored the
 * operator subscriptions. It attaches those subscriptions to the user and validates them. In a
 * read-free app configuration, any library account (biblioType not 0) is refused: a dialog is
 * shown if there is a current activity, and the session is logged out. Otherwise the full user
 * update runs, and its completion requests a backup, posts UserLoginRunnable and starts the
 * after-login scenario.
 */
package ru.calvovel.android.account.managers;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import kotlin.Unit;

import ru.calvovel.android.account.di.AccountDependencyProvider;
import ru.calvovel.android.account.di.AccountDependencyStorage;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.design.ExtensionsKt;
import ru.calvovel.android.design.dialog.DialogEinkKt;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.strings.R;

public final class DomainSelectionRunnable implements Runnable {
    public final AccountDependencyProvider accountDependencyProvider;
    public final AccountManager accountManager;
    public final User user;
    /**
     * The list returned by the insert use case; it is set on the user as-is.
     */
    public final List operatorSubscriptions;

    public DomainSelectionRunnable(AccountManager accountManager, User user, List operatorSubscriptions, AccountDependencyProvider accountDependencyProvider) {
        this.accountManager = accountManager;
        this.user = user;
        this.operatorSubscriptions = operatorSubscriptions;
        this.accountDependencyProvider = accountDependencyProvider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final AccountManager accountManager = this.accountManager;
        Logger logger = accountManager.logger;
        final User user = this.user;
        // Set before the validity check so that checkSubscriptionIsValid sees the fresh
        // subscriptions.
        user.setOperatorSubscriptions(this.operatorSubscriptions);
        this.accountDependencyProvider.checkSubscriptionIsValid(user);
        AccountDependencyStorage storage = AccountDependencyStorage.INSTANCE;
        // Both conditions must hold: a read-free configuration and a non-zero biblioType. For
        // example, biblioType 2 in a read-free build is refused, while biblioType 0 continues.
        if (storage.getAccountDependency().getAppConfigurationProvider().getAppConfiguration().isReadFree() && user.getBiblioType() != 0) {
            logger.d("User shouldn't login into read free with bibilo account. Logout");
            AppCompatActivity currentActivity = storage.getAccountDependency().getAccountDependencyProvider().getCurrentActivity();
            // Without a current activity the dialog is skipped, but the logout below still
            // happens.
            if (currentActivity != null) {
                AlertDialog create = new AlertDialog.Builder(currentActivity).setMessage(R.string.biblio_user_try_to_login_read_free).setPositiveButton(R.string.reader_external_epub_open_marker, new RunReadClickListener(accountManager, currentActivity)).create();
                DialogEinkKt.applyEinkBackground(create);
                create.show();
                // getButton(-1) asks for the positive button, which AlertDialog creates only once
                // the dialog is shown, so this must come after show().
                create.getButton(-1).setTextColor(ExtensionsKt.resolveColorInt(currentActivity, com.google.android.material.R.attr.colorSecondary));
                storage.getAccountDependency().getCommonDependencyProvider().provideExtendedUi().closeProgressDialog();
                storage.getAccountDependency().getCommonDependencyProvider().provideExtendedUi().dismissCurrentDialog();
            }
            // The return ends the login here, so neither the full update nor the login callbacks
            // run for this user.
            accountManager.authProvider.getValue().logout(Boolean.TRUE);
            return;
        }
        logger.d("Using user selected domain");
        // The lambda runs only when the full update completes, so login delegates are told only
        // after the user data has been refreshed.
        accountManager.fullUpdateUserUseCase.getValue().invoke(user, () -> {
            // Backup request, then the login runnable is posted to the main thread, then the
            // after-login scenario is started in the background.
            accountManager.loginDependencyProvider.getValue().requestBackup();
            AccountManager.postToUiThread(new UserLoginRunnable(accountManager, AccountManager.isLibraryUser(user)));
            accountManager.backgroundTaskRunner.getValue().invoke(continuation -> accountManager.afterLoginScenario.getValue().invoke(continuation));
            return Unit.INSTANCE;
        });
    }
}
