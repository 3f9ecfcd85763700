/*
 * Builds a CancelOrderUseCase around the cancel-order repository resolved from the scope.
 */
package ru.calvovel.android.paperorderdetails.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.paperorderdetails.domain.repository.CancelOrderRepository
import ru.calvovel.android.paperorderdetails.domain.usecase.CancelOrderUseCase

class WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, CancelOrderUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CancelOrderUseCase {
        // Resolves by interface, so it depends on the factory<CancelOrderRepository> binding in
        // welvoViaDetailsModule. A definition registered only under the concrete class would not
        // match.
        return CancelOrderUseCase(scope.get<CancelOrderRepository>())
    }
}
