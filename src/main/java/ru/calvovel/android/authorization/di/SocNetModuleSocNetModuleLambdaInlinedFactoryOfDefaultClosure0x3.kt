/*
 * Builds an AuthUsingSocnetScenario for Koin by resolving six dependencies from the calling scope:
 * the social auth scenario, the auth status holder, the authorization notify provider, an
 * ActivityRecognizer, a logger and the credentials update use case. SocialAuthScenario is a
 * factory binding in socNetModule, so a new one is made for each scenario.
 */
package ru.calvovel.android.authorization.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.credentials.UpdateUserAuthCredentialsUseCase
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.authorization.domain.social.SocialAuthScenario
import ru.calvovel.android.authorization.domain.toplevel.AuthUsingSocnetScenario
import ru.calvovel.android.core.lifecycle.ActivityRecognizer
import ru.calvovel.android.logger.Logger

class SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, AuthUsingSocnetScenario> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AuthUsingSocnetScenario = AuthUsingSocnetScenario(
        p1.get<SocialAuthScenario>(),
        p1.get<AuthStatusHolder>(),
        p1.get<AuthorizationNotifyProvider>(),
        p1.get<ActivityRecognizer>(),
        p1.get<Logger>(),
        p1.get<UpdateUserAuthCredentialsUseCase>(),
    )
}
