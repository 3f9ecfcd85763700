/*
 * Gives Koin a new BuildAuthorDonationUrlScenario on each request, built from the requesting
 * scope's GetOneTimeSidUseCase and AppConfigurationProvider. authorsModule registers it at root
 * level.
 */
package ru.calvovel.android.author.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.usecase.GetOneTimeSidUseCase
import ru.calvovel.android.author.domain.BuildAuthorDonationUrlScenario
import ru.calvovel.android.core.di.app.AppConfigurationProvider

// Koin factory definition for BuildAuthorDonationUrlScenario
class AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x6 : (Scope, ParametersHolder) -> BuildAuthorDonationUrlScenario {
    /**
     * Holder parameters are ignored; only scope lookups feed the constructor.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): BuildAuthorDonationUrlScenario {
        return BuildAuthorDonationUrlScenario(scope.get<GetOneTimeSidUseCase>(), scope.get<AppConfigurationProvider>())
    }
}
