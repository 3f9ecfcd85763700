/*
 * Creates WelvoViaDetailsUiMapper by resolving all four constructor arguments from the Koin scope,
 * each by its declared type; creation fails if any is not registered.
 */
package ru.calvovel.android.paper.orderdetails.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.paper.orderdetails.presentation.ui.WelvoViaDetailsUiMapper

class WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, WelvoViaDetailsUiMapper> {
    override fun invoke(scope: Scope, holder: ParametersHolder) : WelvoViaDetailsUiMapper {
        return WelvoViaDetailsUiMapper(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
