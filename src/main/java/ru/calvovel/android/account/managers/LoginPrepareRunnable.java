/*
 * Runs on the AccountManager background thread as the first step after a login. It stores the
 * user's operator subscriptions through the insert use case. For a biblioType-2 user with at least
 * one library, outside read-free mode, it points the Catalit client at the first library's domain.
 * It then posts DomainSelectionRunnable to the UI thread with the result.
 */
package ru.calvovel.android.account.managers;

import java.util.List;

import ru.calvovel.android.account.di.AccountDependencyProvider;
import ru.calvovel.android.account.di.AccountDependencyStorage;
import ru.calvovel.android.core.models.LibraryDomain;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.subscription.OperatorSubscription;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public final class LoginPrepareRunnable implements Runnable {
    public final AccountDependencyProvider accountDependencyProvider;
    public final User user;
    public final AccountManager accountManager;

    public LoginPrepareRunnable(AccountManager accountManager, User user, AccountDependencyProvider accountDependencyProvider) {
        this.accountManager = accountManager;
        this.user = user;
        this.accountDependencyProvider = accountDependencyProvider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String domain;
        AccountManager accountManager = this.accountManager;
        // Stores the subscriptions, and the returned list, not the user's own list, is what the
        // next step sets on the user.
        List<OperatorSubscription> operatorSubscriptions = accountManager.insertOperatorSubscriptionUseCase.getValue().invokeInJava(this.user.getOperatorSubscriptions());
        User user = this.user;
        // A domain is forced only when all of these hold: biblioType is 2, the library list is
        // non-null and non-empty, and the app is not read-free. Only the first library is used.
        if (user.getBiblioType() == 2 && user.getLibraries() != null && user.getLibraries().size() > 0 && !AccountDependencyStorage.INSTANCE.getAccountDependency().getAppConfigurationProvider().getAppConfiguration().isReadFree()) {
            if (((LibraryDomain) user.getLibraries().get(0)).getDomain() != null) {
                // Surrounding whitespace is trimmed, so " lib.example " becomes "lib.example".
                domain = ((LibraryDomain) user.getLibraries().get(0)).getDomain().trim();
            } else {
                // A library with a null domain still sets a domain, the empty string.
                domain = "";
            }
            LTCatalitClient.getInstance().setLibDomain(domain);
            accountManager.logger.d("Force using lib domain: " + domain);
        }
        // Runs even when no domain was forced, so every login reaches the UI-thread step.
        AccountManager.postToUiThread(new DomainSelectionRunnable(accountManager, user, operatorSubscriptions, this.accountDependencyProvider));
    }
}
