/*
 * Finishes a login for a given user. It attaches the operator subscriptions, has the dependency
 * provider check the subscription, and then takes one of two paths. On a read-free configuration
 * with a user whose biblio type is not 0, it shows a refusal dialog when there is a current
 * activity, closes progress and open dialogs, and logs out. Otherwise it runs the full user
 * update. In its callback it requests a backup, posts a login runnable to the UI thread and starts
 * the after-login scenario in the background.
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
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.strings.R;

public final class PostLoginRunnable implements Runnable {
    public final AccountManager accountManager;
    public final User user;
    public final List operatorSubscriptions;
    public final AccountDependencyProvider accountDependencyProvider;

    public PostLoginRunnable(AccountManager accountManager, User user, List list, AccountDependencyProvider accountDependencyProvider) {
        this.accountManager = accountManager;
        this.user = user;
        this.operatorSubscriptions = list;
        this.accountDependencyProvider = accountDependencyProvider;
    }

    @Override
    public final void run() {
        final AccountManager accountManager = this.accountManager;
        Logger logger = accountManager.logger;
        final User newUser = this.user;
        List operatorSubscriptions = this.operatorSubscriptions;
        // The subscriptions are set before the validity check, so the check sees them on the user.
        newUser.setOperatorSubscriptions(operatorSubscriptions);
        AccountDependencyProvider accountDependencyProvider = this.accountDependencyProvider;
        accountDependencyProvider.checkSubscriptionIsValid(newUser);
        AccountDependencyStorage accountDependencyStorage = AccountDependencyStorage.INSTANCE;
        // Example: read-free with biblio type 0 goes on to the normal path, while read-free with
        // any other type is refused. When the app is not read-free, the user always goes on.
        if (accountDependencyStorage.getAccountDependency().getAppConfigurationProvider().getAppConfiguration().isReadFree() && newUser.getBiblioType() != 0) {
            logger.d("User shouldn't login into read free with bibilo account. Logout");
            AppCompatActivity currentActivity = accountDependencyStorage.getAccountDependency().getAccountDependencyProvider().getCurrentActivity();
            // With no current activity the dialog and the dialog cleanup are skipped, but the
            // logout below still runs.
            if (currentActivity != null) {
                AlertDialog create = new AlertDialog.Builder(currentActivity).setMessage(R.string.biblio_user_try_to_login_read_free).setPositiveButton(R.string.reader_external_epub_open_marker, new RunReadClickListener(accountManager, currentActivity)).create();
                create.show();
                // Button -1 is DialogInterface.BUTTON_POSITIVE. Its text color comes from the
                // activity theme's colorSecondary, and it is read after show so the button exists.
                create.getButton(-1).setTextColor(ExtensionsKt.resolveColorInt(currentActivity, com.google.android.material.R.attr.colorSecondary));
                accountDependencyStorage.getAccountDependency().getCommonDependencyProvider().provideExtendedUi().closeProgressDialog();
                accountDependencyStorage.getAccountDependency().getCommonDependencyProvider().provideExtendedUi().dismissCurrentDialog();
            }
            accountManager.authProvider.getValue().logout(Boolean.TRUE);
            return;
        }
        logger.d("Using user selected domain");
        // The update is given the same user that had its subscriptions set and checked above.
        accountManager.fullUpdateUserUseCase.getValue().invoke(newUser, () -> {
            // Backup request, then the login runnable is posted to the main thread, then the
            // after-login scenario is started in the background.
            accountManager.loginDependencyProvider.getValue().requestBackup();
            AccountManager.postToUiThread(new UserLoginRunnable(accountManager, AccountManager.isLibraryUser(newUser)));
            accountManager.backgroundTaskRunner.getValue().invoke(continuation -> accountManager.afterLoginScenario.getValue().invoke(continuation));
            return Unit.INSTANCE;
        });
    }
}
