/*
 * Builds the auth flow's effect handler for the factory registered with bind AuthEffectHandler. A
 * single call resolves every collaborator from the given scope and passes each one by name into
 * the AuthEffectHandlerImpl constructor. Nothing is cached, so each invocation yields a separate
 * handler.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.UpdateUserMailUseCase
import ru.calvovel.android.auth.core.AuthEffectHandlerImpl
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.authorization.domain.CredentialManagerRepository
import ru.calvovel.android.authorization.domain.scenario.RalvaNoNumberScenario
import ru.calvovel.android.authorization.domain.scenario.AuthUserScenario
import ru.calvovel.android.authorization.domain.scenario.CheckOtpAvailableScenario
import ru.calvovel.android.authorization.domain.scenario.SetMailToUserScenario
import ru.calvovel.android.authorization.domain.social.GetSocialNetworksUseCase
import ru.calvovel.android.authorization.domain.social.SocialAuthScenario
import ru.calvovel.android.authorization.domain.toplevel.UpdateUserPasswordScenario
import ru.calvovel.android.authorization.domain.usecase.CheckOtpUseCase
import ru.calvovel.android.authorization.domain.usecase.RequestCountriesUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.AuthUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.CheckLoginAvailableUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.CheckPhoneAvailableUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.GetAuthMethodUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.SendOtpUseCase
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.lastlogin.domain.usecase.GetLastAuthoriseUseCase

/**
 * Declared internal, so code outside this Kotlin module cannot reference the class. Its Function2
 * shape lets Koin call it as a definition with the resolving scope and the lookup parameters.
 */
internal class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x1 :
    Function2<Scope, ParametersHolder, AuthEffectHandlerImpl> {
    /**
     * Every dependency is fetched with scope.get, which throws when no definition for that type
     * can be resolved. One unregistered collaborator therefore fails the whole AuthEffectHandler
     * lookup and no handler is built. holder is not read, so parameters passed at lookup do not
     * change the result.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): AuthEffectHandlerImpl {
        // Arguments are evaluated top to bottom before the constructor runs, so the first
        // unresolvable type in this list is the one reported. Naming each argument keeps the
        // mapping correct if lines are reordered.
        return AuthEffectHandlerImpl(
            authUserScenario = scope.get<AuthUserScenario>(),
            ralvaNoNumberScenario = scope.get<RalvaNoNumberScenario>(),
            requestCountriesUseCase = scope.get<RequestCountriesUseCase>(),
            sendOtpUseCase = scope.get<SendOtpUseCase>(),
            checkPhoneAvailableUseCase = scope.get<CheckPhoneAvailableUseCase>(),
            checkLoginAvailableUseCase = scope.get<CheckLoginAvailableUseCase>(),
            socialAuthScenario = scope.get<SocialAuthScenario>(),
            currentTimeProvider = scope.get<CurrentTimeProvider>(),
            checkOtpAvailableScenario = scope.get<CheckOtpAvailableScenario>(),
            setMailToUserScenario = scope.get<SetMailToUserScenario>(),
            accountProvider = scope.get<AccountProvider>(),
            updateUserPasswordScenario = scope.get<UpdateUserPasswordScenario>(),
            updateUserMailUseCase = scope.get<UpdateUserMailUseCase>(),
            checkOtpUseCase = scope.get<CheckOtpUseCase>(),
            authUseCase = scope.get<AuthUseCase>(),
            credentialManagerRepository = scope.get<CredentialManagerRepository>(),
            getAuthMethodUseCase = scope.get<GetAuthMethodUseCase>(),
            getUserCredentialsUseCase = scope.get<GetUserCredentialsUseCase>(),
            getUserUseCase = scope.get<GetUserUseCase>(),
            getSocialNetworksUseCase = scope.get<GetSocialNetworksUseCase>(),
            authStatusHolder = scope.get<AuthStatusHolder>(),
            getLastAuthoriseUseCase = scope.get<GetLastAuthoriseUseCase>()
        )
    }
}
