/*
 * Builds a RegisterUserScenario from seven collaborators looked up by type in the Koin scope it
 * receives, in the (Scope, ParametersHolder) shape Koin expects of a definition. The
 * ParametersHolder is never read, so parameters passed where the scenario is requested do not
 * reach it.
 */
package ru.calvovel.android.authorization.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.authorization.domain.scenario.RegisterUserScenario
import ru.calvovel.android.authorization.domain.usecase.RequestUserInfoUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.SendMergeUserUseCase
import ru.calvovel.android.authorization.domain.usecase.register.RegisterUseCase
import ru.calvovel.android.authorization.domain.usecase.register.RegisterWithSendPasswordToMailUseCase
import ru.calvovel.android.network.di.NetworkDependencyProvider

internal class AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x4 : (Scope, ParametersHolder) -> RegisterUserScenario {
    override fun invoke(scope: Scope, ph: ParametersHolder): RegisterUserScenario {
        // Named arguments are evaluated in the order written, so the lookups run top to bottom. If
        // one type has no definition, Koin throws at that lookup and the later ones are never
        // made.
        return RegisterUserScenario(
            registerUseCase = scope.get<RegisterUseCase>(),
            registerWithSendPasswordToMailUseCase = scope.get<RegisterWithSendPasswordToMailUseCase>(),
            getUserUseCase = scope.get<GetUserUseCase>(),
            getUserCredentialsUseCase = scope.get<GetUserCredentialsUseCase>(),
            requestUserInfoUseCase = scope.get<RequestUserInfoUseCase>(),
            sendMergeUserUseCase = scope.get<SendMergeUserUseCase>(),
            networkDependencyProvider = scope.get<NetworkDependencyProvider>()
        )
    }
}
