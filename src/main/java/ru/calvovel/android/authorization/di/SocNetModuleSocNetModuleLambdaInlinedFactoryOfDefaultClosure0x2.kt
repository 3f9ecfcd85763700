/*
 * Builds a DetachSocnetScenario for Koin from seven dependencies resolved in the calling scope:
 * the detach use case, the refresh, credential, full-update and user read use cases, a logger and
 * the UserAccountScope. DetachSocnetUseCase is a factory binding in socNetModule, so every
 * scenario built here receives its own instance.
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
import ru.calvovel.android.authorization.domain.social.DetachSocnetScenario
import ru.calvovel.android.authorization.domain.social.DetachSocnetUseCase
import ru.calvovel.android.logger.Logger

class SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, DetachSocnetScenario> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = DetachSocnetScenario(
        p1.get<DetachSocnetUseCase>(),
        p1.get<RefreshUserUseCase>(),
        p1.get<GetUserCredentialsUseCase>(),
        p1.get<FullUpdateUserUseCase>(),
        p1.get<GetUserUseCase>(),
        p1.get<Logger>(),
        p1.get<UserAccountScope>(),
    )
}
