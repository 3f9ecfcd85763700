/*
 * Constructs the single SocNetHelper from a logger, the GoogleAuthRepository binding, preferences,
 * a dispatcher provider and an application scope provider, all taken from Koin.
 */
package ru.calvovel.android.account.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.GoogleAuthRepository
import ru.calvovel.android.account.socnet.SocNetHelper
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.logger.Logger

class AccountModuleAccountModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> SocNetHelper {
    /**
     * Because the entry is a single, this runs once per container and the helper keeps these five
     * dependencies for its lifetime; GoogleAuthRepository here is the singleton the module
     * registers with new.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SocNetHelper =
        SocNetHelper(
            scope.get<Logger>(),
            scope.get<GoogleAuthRepository>(),
            scope.get<LTPreferences>(),
            scope.get<CoroutineDispatcherProvider>(),
            scope.get<ApplicationScopeProvider>()
        )
}
