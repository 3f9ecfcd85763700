/*
 * Starts a background sync of belverex data, only when the account manager reports a user. load
 * only checks for a user and launches a coroutine in the application scope on the IO dispatcher.
 * That coroutine's context also carries an exception handler built from the logger. load returns
 * without waiting for the sync.
 */
package ru.calvovel.android.splash.loader

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.extentions.CoroutineExceptionHandler
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.subscription.belverex.BelverexService

class RefreshCompleteInitialDataLoader(
    private val accountManager: AccountManager,
    private val belverexService: BelverexService,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val logger: Logger
) : InitialDataLoader {

    override fun load() {
        // With no user, nothing is launched.
        if (accountManager.getUser() != null) {
            applicationScopeProvider.getApplicationScope().launch(
                context = coroutineDispatcherProvider.io() + CoroutineExceptionHandler(logger)
            ) {
                // This waits for the single async sync call. If it fails, its exception goes to
                // the handler on the launch.
                awaitAll(
                    async { belverexService.syncBelverex(false) }
                )
            }
        }
    }
}
