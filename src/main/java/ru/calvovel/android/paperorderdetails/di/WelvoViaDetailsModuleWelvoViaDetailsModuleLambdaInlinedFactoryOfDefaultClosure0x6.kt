/*
 * Assembles the order-details repository from the local source, the remote source and a data
 * mapper, all resolved from the scope.
 */
package ru.calvovel.android.paperorderdetails.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.paper.data.mapper.WelvoViaDetailsDataMapper
import ru.calvovel.android.paperorderdetails.data.repo.WelvoViaDetailsRepositoryImpl
import ru.calvovel.android.paperorderdetails.data.source.WelvoViaDetailsLocalDataSource
import ru.calvovel.android.paperorderdetails.data.source.WelvoViaDetailsRemoteDataSource

class WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    Function2<Scope, ParametersHolder, WelvoViaDetailsRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WelvoViaDetailsRepositoryImpl {
        // Local comes before remote to match the constructor order. Both sources resolve by
        // concrete class from closures 0x4 and 0x5, while the data mapper comes from another
        // package and is not declared in this module.
        return WelvoViaDetailsRepositoryImpl(
            scope.get<WelvoViaDetailsLocalDataSource>(),
            scope.get<WelvoViaDetailsRemoteDataSource>(),
            scope.get<WelvoViaDetailsDataMapper>(),
        )
    }
}
