/*
 * Builds GoogleBillingRepositoryImpl, the singleton that seven of this module's factories receive
 * directly. It is built from a Logger, an ActivityShownObserver and a GoogleBillingDataSource,
 * each looked up by type without a qualifier.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.googleplay.data.GoogleBillingRepositoryImpl
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.shared.inapp.data.GoogleBillingDataSource

class GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, GoogleBillingRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        defParameters: ParametersHolder,
    ): GoogleBillingRepositoryImpl {
        // The three lookups happen once, when the singleton is first created. Later requests
        // return this same instance, so they never fetch new Logger, observer or data source
        // objects for it, even if those types are registered as factories.
        return GoogleBillingRepositoryImpl(
            logger = scope.get<Logger>(
                Logger::class,
                null,
                null
            ),
            activityObserver = scope.get<ActivityShownObserver>(
                ActivityShownObserver::class,
                null,
                null
            ),
            googleBillingDataSource = scope.get<GoogleBillingDataSource>(
                GoogleBillingDataSource::class,
                null,
                null
            )
        )
    }
}
