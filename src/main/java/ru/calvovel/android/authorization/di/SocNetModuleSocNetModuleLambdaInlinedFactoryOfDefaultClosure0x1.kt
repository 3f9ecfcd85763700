/*
 * Builds an AttachSocnetScenario for Koin from nine dependencies resolved in the calling scope:
 * the social auth and attach use cases, the auth status holder, the credential, user read, refresh
 * and full-update use cases, a logger and the UserAccountScope. SocialAuthUseCase and
 * AttachSocnetUseCase are factory bindings in socNetModule, so each scenario gets fresh instances
 * of both.
 */
package ru.calvovel.android.authorization.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.domain.user.FullUpdateUserUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.refresh.RefreshUserUseCase
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.authorization.domain.social.AttachSocnetScenario
import ru.calvovel.android.authorization.domain.social.AttachSocnetUseCase
import ru.calvovel.android.authorization.domain.social.SocialAuthUseCase
import ru.calvovel.android.logger.Logger

class SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, AttachSocnetScenario> {
    /**
     * Lookups run left to right, and the first unbound type throws and stops construction.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): AttachSocnetScenario = AttachSocnetScenario(
        p1.get<SocialAuthUseCase>(),
        p1.get<AuthStatusHolder>(),
        p1.get<GetUserCredentialsUseCase>(),
        p1.get<AttachSocnetUseCase>(),
        p1.get<GetUserUseCase>(),
        p1.get<RefreshUserUseCase>(),
        p1.get<FullUpdateUserUseCase>(),
        p1.get<Logger>(),
        p1.get<UserAccountScope>()
    )
}
