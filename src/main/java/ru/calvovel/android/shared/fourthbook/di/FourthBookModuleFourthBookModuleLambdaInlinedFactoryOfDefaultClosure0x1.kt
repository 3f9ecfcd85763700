/*
 * Builds a GetFourthBookOfferUseCase for Koin: it takes the repository, the dispatcher provider
 * and the application scope provider from the resolving Scope and passes them by name to the
 * constructor.
 */
package ru.calvovel.android.shared.fourthbook.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.shared.fourthbook.domain.repository.FourthBookOfferRepository
import ru.calvovel.android.shared.fourthbook.domain.usecase.GetFourthBookOfferUseCase

class FourthBookModuleFourthBookModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, GetFourthBookOfferUseCase> {
    /**
     * Each call builds a new instance. Any scope.get whose type has no registered definition
     * throws, so all three dependencies must be declared before this runs.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): GetFourthBookOfferUseCase = GetFourthBookOfferUseCase(
        fourthBookOfferRepository = scope.get<FourthBookOfferRepository>(),
        coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
        applicationScopeProvider = scope.get<ApplicationScopeProvider>(),
    )
}
