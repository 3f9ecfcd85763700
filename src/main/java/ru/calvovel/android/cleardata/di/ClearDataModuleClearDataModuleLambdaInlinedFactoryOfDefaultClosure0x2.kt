/*
 * Builds ClearBookIdToOperatorSubscriptionUseCase around the
 * BookIdToOperatorSubscriptionRepository taken from the Koin scope.
 */
package ru.calvovel.android.cleardata.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.bookidtooperatorsubid.BookIdToOperatorSubscriptionRepository
import ru.calvovel.android.cleardata.domain.usecase.ClearBookIdToOperatorSubscriptionUseCase

/**
 * An object rather than a lambda, cast to Definition in clearDataModule; it keeps no fields, so
 * one instance can serve every resolution.
 */
class ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder,
        ClearBookIdToOperatorSubscriptionUseCase> {
    /**
     * The ParametersHolder is never read.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): ClearBookIdToOperatorSubscriptionUseCase = ClearBookIdToOperatorSubscriptionUseCase(
        bookIdToOperatorSubscriptionRepository = scope.get<BookIdToOperatorSubscriptionRepository>(
            qualifier = null,
            parameters = null,
        ),
    )
}
