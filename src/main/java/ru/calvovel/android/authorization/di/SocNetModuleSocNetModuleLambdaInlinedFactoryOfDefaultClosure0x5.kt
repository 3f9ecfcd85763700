/*
 * Builds a VKRetryOnTokenExpiredScenario from a VKRefreshTokenUseCase and a SocialAuthUseCase
 * resolved from the calling scope. Both are factory bindings in socNetModule, so each scenario
 * holds its own fresh pair.
 */
package ru.calvovel.android.authorization.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.domain.social.SocialAuthUseCase
import ru.calvovel.android.authorization.domain.social.VKRefreshTokenUseCase
import ru.calvovel.android.authorization.domain.social.VKRetryOnTokenExpiredScenario

class SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    Function2<Scope, ParametersHolder, VKRetryOnTokenExpiredScenario> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ) = VKRetryOnTokenExpiredScenario(
        p1.get<VKRefreshTokenUseCase>(),
        p1.get<SocialAuthUseCase>(),
    )
}
