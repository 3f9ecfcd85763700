/*
 * Builds the use case that loads order details, wired to the repository interface.
 */
package ru.calvovel.android.paperorderdetails.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.paperorderdetails.domain.repo.WelvoViaDetailsRepository
import ru.calvovel.android.paperorderdetails.domain.usecase.GetWelvoViaDetailsUseCase

class WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x7 :
    Function2<Scope, ParametersHolder, GetWelvoViaDetailsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetWelvoViaDetailsUseCase {
        // Each call gets a new repository, and with it new data sources, because every link in
        // that chain is a factory.
        return GetWelvoViaDetailsUseCase(
            scope.get<WelvoViaDetailsRepository>()
        )
    }
}
