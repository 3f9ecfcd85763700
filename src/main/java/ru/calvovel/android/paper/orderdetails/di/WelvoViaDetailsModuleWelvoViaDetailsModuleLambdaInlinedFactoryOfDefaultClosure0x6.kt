/*
 * Builds WelvoViaDetailsRepositoryImpl from four scope-resolved dependencies, each matched by its
 * constructor parameter type; the module also binds it to WelvoViaDetailsRepository, so interface
 * consumers receive an instance built here.
 */
package ru.calvovel.android.paper.orderdetails.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.paper.orderdetails.data.repo.WelvoViaDetailsRepositoryImpl

class WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    Function2<Scope, ParametersHolder, WelvoViaDetailsRepositoryImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): WelvoViaDetailsRepositoryImpl {
        return WelvoViaDetailsRepositoryImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
