/*
 * Builds ClearSequenceSubscriptionsUseCase around the SequenceSubscriptionsRepository from the
 * Koin scope.
 */
package ru.calvovel.android.cleardata.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.SequenceSubscriptionsRepository
import ru.calvovel.android.cleardata.domain.usecase.ClearSequenceSubscriptionsUseCase

/**
 * Matches Koin's Definition shape, with Scope first and ParametersHolder second, which lets
 * clearDataModule register it with a cast.
 */
class ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x7 : Function2<Scope, ParametersHolder,
        ClearSequenceSubscriptionsUseCase> {
    /**
     * Returns a new instance on each call, with the repository looked up by type alone.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): ClearSequenceSubscriptionsUseCase = ClearSequenceSubscriptionsUseCase(
        sequenceSubscriptionsRepository = scope.get<SequenceSubscriptionsRepository>(
            qualifier = null,
            parameters = null,
        ),
    )
}
