/*
 * Produces a GetWelvoViaDetailsUseCase whose one dependency Koin resolves from the scope by type;
 * registered as a factory, it yields a new use case on every request.
 */
package ru.calvovel.android.paper.orderdetails.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.paper.orderdetails.domain.usecase.GetWelvoViaDetailsUseCase

class WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x7 : Function2<Scope, ParametersHolder, GetWelvoViaDetailsUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder) : GetWelvoViaDetailsUseCase {
        return GetWelvoViaDetailsUseCase(scope.get())
    }

}
