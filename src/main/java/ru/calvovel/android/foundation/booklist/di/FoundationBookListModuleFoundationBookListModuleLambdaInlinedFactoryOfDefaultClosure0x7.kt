package ru.calvovel.android.foundation.booklist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.GetNextBookInSeriesScenario

/**
 * Koin factory for GetNextBookInSeriesScenario, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class FoundationBookListModuleFoundationBookListModuleLambdaInlinedFactoryOfDefaultClosure0x7 :
    (Scope, ParametersHolder) -> GetNextBookInSeriesScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetNextBookInSeriesScenario =
        GetNextBookInSeriesScenario(scope.get())
}
