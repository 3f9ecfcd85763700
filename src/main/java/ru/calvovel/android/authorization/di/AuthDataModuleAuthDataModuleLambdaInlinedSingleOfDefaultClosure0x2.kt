/*
 * Builds the AuthProviderImpl singleton that authDataModule binds to AuthProvider. When Koin first
 * requests it, invoke resolves eleven collaborators from the scope. These cover account access,
 * login and relogin, auto-user creation and registration, logout, the application scope and
 * dispatchers.
 */
package ru.calvovel.android.authorization.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.authorization.domain.toplevel.AuthUsingLoginScenario
import ru.calvovel.android.authorization.domain.toplevel.CreateAutoUserScenario
import ru.calvovel.android.authorization.domain.toplevel.RegisterUserFromAutoregScenario
import ru.calvovel.android.authorization.domain.toplevel.ReloginUserScenario
import ru.calvovel.android.cleardata.domain.LogoutScenario
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

/**
 * Matches Koin's definition shape, a function of scope and parameters, so an instance can be
 * passed as definition to single.
 */
class AuthDataModuleAuthDataModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, AuthProviderImpl> {
    /**
     * Arguments are resolved in written order, so the first missing binding throws and the
     * constructor never runs. Named arguments keep this order apart from the constructor's.
     * Parameters are ignored.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): AuthProviderImpl =
        AuthProviderImpl(
            userAccountScope = scope.get<UserAccountScope>(),
            authStatusHolder = scope.get<AuthStatusHolder>(),
            reloginUserScenario = scope.get<ReloginUserScenario>(),
            createAutoUserScenario = scope.get<CreateAutoUserScenario>(),
            getUserCredentialsUseCase = scope.get<GetUserCredentialsUseCase>(),
            accountDependencyProvider = scope.get<AccountDependencyProvider>(),
            registerUserFromAutoregScenario = scope.get<RegisterUserFromAutoregScenario>(),
            authUsingLoginScenario = scope.get<AuthUsingLoginScenario>(),
            logoutScenario = scope.get<LogoutScenario>(),
            applicationScopeProvider = scope.get<ApplicationScopeProvider>(),
            dispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
        )
}
