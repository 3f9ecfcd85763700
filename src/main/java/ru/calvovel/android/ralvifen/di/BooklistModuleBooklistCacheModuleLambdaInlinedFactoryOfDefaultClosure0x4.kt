package ru.calvovel.android.ralvifen.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.domain.usecases.SendPostponeBookAnalyticsUseCase

/**
 * Koin factory for SendPostponeBookAnalyticsUseCase, a new instance per request: each constructor
 * argument is resolved from the scope by type.
 */
class BooklistModuleBooklistCacheModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> SendPostponeBookAnalyticsUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SendPostponeBookAnalyticsUseCase =
        SendPostponeBookAnalyticsUseCase(scope.get(), scope.get(), scope.get())
}
