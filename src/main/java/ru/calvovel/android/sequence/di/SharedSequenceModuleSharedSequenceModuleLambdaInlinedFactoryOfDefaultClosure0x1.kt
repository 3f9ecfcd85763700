/*
 * Builds a new GetSequencePriceUseCase on each request from the SequencePricesRepository in scope,
 * which the shared module binds to its singleton implementation.
 */
package ru.calvovel.android.sequence.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.sequence.domain.GetSequencePriceUseCase
import ru.calvovel.android.sequence.domain.SequencePricesRepository

class SharedSequenceModuleSharedSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, GetSequencePriceUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetSequencePriceUseCase {
        // Every use case instance therefore shares that one repository.
        val repository = scope.get<SequencePricesRepository>()
        return GetSequencePriceUseCase(repository)
    }
}
