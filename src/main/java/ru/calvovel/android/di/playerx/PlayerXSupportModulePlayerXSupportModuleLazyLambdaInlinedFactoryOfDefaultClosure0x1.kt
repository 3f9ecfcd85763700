/*
 * Builds PlayerNavigatorImpl for Koin, resolving the navigator provider, logger and dialog use
 * case from the scope. It serves as the PlayerNavigator factory in the lazy module.
 */
package ru.calvovel.android.di.playerx

import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.providers.NavigatorProvider

/** Koin factory definition that builds [PlayerNavigatorImpl] from the scope. */
class PlayerXSupportModulePlayerXSupportModuleLazyLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, PlayerNavigatorImpl> {
    /**
     * Ignores the parameters. Each call resolves all three dependencies again from the given
     * scope.
     */
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder
    ): PlayerNavigatorImpl {
        // Named arguments tie each lookup to its constructor parameter. A missing registration
        // fails here at resolution time.
        return PlayerNavigatorImpl(
            navigatorProvider = scope.get<NavigatorProvider>(),
            logger = scope.get<Logger>(),
            showDialogUseCase = scope.get<ShowDialogUseCase>(),
        )
    }
}
