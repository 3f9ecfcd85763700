package ru.calvovel.android.search.request.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.search.request.data.PendingSearchRequestRepositoryImpl

/**
 * Koin single for PendingSearchRequestRepositoryImpl: built once per container, from its
 * no-argument constructor.
 */
class PendingSearchRequestModulePendingSearchRequestModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> PendingSearchRequestRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): PendingSearchRequestRepositoryImpl =
        PendingSearchRequestRepositoryImpl()
}
