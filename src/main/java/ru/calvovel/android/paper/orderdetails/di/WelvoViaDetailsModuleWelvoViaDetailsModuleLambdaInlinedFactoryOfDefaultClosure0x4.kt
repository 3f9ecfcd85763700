package ru.calvovel.android.paper.orderdetails.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.paper.orderdetails.data.source.WelvoViaDetailsLocalDataSource

class WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    Function2<Scope, ParametersHolder, WelvoViaDetailsLocalDataSource> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): WelvoViaDetailsLocalDataSource {
        // Resolves WelvoViaDetailsDao from the scope, so that DAO must be registered elsewhere.
        // Parameters in holder are never read.
        return WelvoViaDetailsLocalDataSource(scope.get())
    }
}
