/*
 * Builds a CancelOrderUseCase with its single dependency resolved from the Koin scope by
 * constructor type; passed parameters are ignored, so only scope registrations matter.
 */
package ru.calvovel.android.paper.orderdetails.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.paper.orderdetails.domain.usecase.CancelOrderUseCase

class WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, CancelOrderUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder) : CancelOrderUseCase {
        return CancelOrderUseCase(scope.get())
    }

}
