/*
 * Builds a DropPushTokenScenario from a credentials lookup use case and a push token deactivation
 * use case, both taken from the scope.
 */
package ru.calvovel.android.cleardata.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.cleardata.domain.usecase.DropPushTokenScenario
import ru.calvovel.android.push.domain.usecase.DeactivateCurrentPushTokenUseCase

class ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x10 : Function2<Scope, ParametersHolder, DropPushTokenScenario> {
    /**
     * Runs on every resolution of the factory; the getUserAuthCredentialsUseCase argument is
     * filled with a GetUserCredentialsUseCase, resolved by that type with no qualifier or
     * parameters.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): DropPushTokenScenario = DropPushTokenScenario(
        getUserAuthCredentialsUseCase = scope.get<GetUserCredentialsUseCase>(
            qualifier = null,
            parameters = null,
        ),
        deactivateCurrentPushTokenUseCase = scope.get<DeactivateCurrentPushTokenUseCase>(
            qualifier = null,
            parameters = null,
        ),
    )
}
