/*
 * Constructs the SequencePricesRepositoryImpl singleton from the SequenceApi and
 * CoroutineDispatcherProvider found in the resolving scope.
 */
package ru.calvovel.android.sequence.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.network.foundation.api.SequenceApi
import ru.calvovel.android.sequence.data.SequencePricesRepositoryImpl

class SharedSequenceModuleSharedSequenceModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, SequencePricesRepositoryImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SequencePricesRepositoryImpl {
        // If either dependency has no reachable definition, Koin's get throws and no repository is
        // created.
        val api = scope.get<SequenceApi>()
        val provider = scope.get<CoroutineDispatcherProvider>()
        return SequencePricesRepositoryImpl(api, provider)
    }
}
