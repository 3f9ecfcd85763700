/*
 * Wraps the DAO from the scope in a new local data source each time the definition is resolved.
 */
package ru.calvovel.android.paperorderdetails.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.db.room.paperorderdetails.WelvoViaDetailsDao
import ru.calvovel.android.paperorderdetails.data.source.WelvoViaDetailsLocalDataSource

class WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    Function2<Scope, ParametersHolder, WelvoViaDetailsLocalDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WelvoViaDetailsLocalDataSource {
        // The DAO is not declared in welvoViaDetailsModule, so another loaded module must provide
        // it.
        return WelvoViaDetailsLocalDataSource(
            scope.get<WelvoViaDetailsDao>(),
        )
    }
}
