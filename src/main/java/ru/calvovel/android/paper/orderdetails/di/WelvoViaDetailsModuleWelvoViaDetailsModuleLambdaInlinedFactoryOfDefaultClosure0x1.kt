/*
 * Koin factory function that builds CancelOrderRepositoryImpl from two dependencies resolved from
 * the given scope by their constructor types; the parameters holder is ignored.
 */
package ru.calvovel.android.paper.orderdetails.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.paper.orderdetails.data.repo.CancelOrderRepositoryImpl

class WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, CancelOrderRepositoryImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder) : CancelOrderRepositoryImpl {
        return CancelOrderRepositoryImpl(scope.get(), scope.get())
    }

}
