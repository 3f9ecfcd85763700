package ru.calvovel.android.book.options

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.options.domain.GetIxdaRixScenario

/**
 * Koin scoped definition for GetIxdaRixScenario, one instance per open scope: each constructor
 * argument is resolved from the scope by type.
 */
class BookOptionsModuleBookOptionsModuleLambdaInlinedScopedOfDefaultClosure0x10x1 :
    (Scope, ParametersHolder) -> GetIxdaRixScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetIxdaRixScenario =
        GetIxdaRixScenario(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
