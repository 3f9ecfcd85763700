package ru.calvovel.android.authorslist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorslist.domain.usecase.GetAuthorsForSequenceScenario

/**
 * Koin factory for GetAuthorsForSequenceScenario, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class AuthorsListModuleAuthorsListModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> GetAuthorsForSequenceScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetAuthorsForSequenceScenario =
        GetAuthorsForSequenceScenario(scope.get())
}
