/*
 * Fire-and-forget use case: when a user is present, it starts belverexService.syncBelverex(false)
 * on the application scope with the IO dispatcher and returns without waiting for the sync.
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

class SyncBelverexAsyncUseCase(
    val accountManager: AccountManager,
    val belverexService: BelverexService,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    val applicationScopeProvider: ApplicationScopeProvider,
    val logger: Logger
) {
    
    operator fun invoke() {
        // With no user, invoking does nothing and launches no coroutine.
        if (accountManager.getUser() != null) {
            // Uncaught failures in this coroutine reach the handler built from logger rather than
            // propagating to the caller.
            applicationScopeProvider.applicationScope.launch(
                coroutineDispatcherProvider.io() + CoroutineExceptionHandler(logger)
            ) {
                // The single async child is awaited at once, so the launched coroutine ends only
                // after the sync finishes.
                val response = async {
                    belverexService.syncBelverex(false)
                }
                awaitAll(response)
            }
        }
    }
}
