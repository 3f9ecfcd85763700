/*
 * Assembles FourthBookOfferRepositoryImpl for Koin from five dependencies resolved in the given
 * Scope: the offers API, the dispatcher and application scope providers, the time utilities and
 * the host provider.
 */
package ru.calvovel.android.shared.fourthbook.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.network.foundation.api.OffersApi
import ru.calvovel.android.network.foundation.utils.HostProvider
import ru.calvovel.android.shared.fourthbook.data.FourthBookOfferRepositoryImpl

class FourthBookModuleFourthBookModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, FourthBookOfferRepositoryImpl> {
    /**
     * Returns the concrete Impl type. Each of the five lookups throws if its type is not
     * registered, so the definitions supplying them must be loaded in the same Koin setup.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): FourthBookOfferRepositoryImpl = FourthBookOfferRepositoryImpl(
        offersApi = scope.get<OffersApi>(),
        dispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
        applicationScopeProvider = scope.get<ApplicationScopeProvider>(),
        timeUtils = scope.get<TimeUtils>(),
        hostProvider = scope.get<HostProvider>()
    )
}
