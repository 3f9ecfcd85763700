/*
 * Builds a new CreateTicketScenario on each request to the factory in supportModule.
 */
package ru.calvovel.android.support.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.support.domain.CreateTicketScenario

class SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> CreateTicketScenario {
    override fun invoke(scope: Scope, holder: ParametersHolder): CreateTicketScenario {
        // The three arguments resolve by type to the logs use case, the support-info scenario and
        // the repository. supportModule registers all three.
        return CreateTicketScenario(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
