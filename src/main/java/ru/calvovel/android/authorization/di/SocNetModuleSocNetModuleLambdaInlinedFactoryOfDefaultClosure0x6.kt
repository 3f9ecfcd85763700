/*
 * Builds a VKGetUserDataScenario from five dependencies resolved in the calling scope: the
 * application scope provider, the coroutine dispatcher provider, the token-expiry retry scenario,
 * the VK user data use case and the social auth use case. Resolving the retry scenario runs the
 * fifth closure of socNetModule, which resolves its own SocialAuthUseCase, so this scenario and
 * its retry scenario hold separate instances.
 */
package ru.calvovel.android.authorization.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.domain.social.SocialAuthUseCase
import ru.calvovel.android.authorization.domain.social.VKGetUserDataScenario
import ru.calvovel.android.authorization.domain.social.VKGetUserDataUseCase
import ru.calvovel.android.authorization.domain.social.VKRetryOnTokenExpiredScenario
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x6 : Function2<Scope, ParametersHolder, VKGetUserDataScenario> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ) = VKGetUserDataScenario(
        p1.get<ApplicationScopeProvider>(),
        p1.get<CoroutineDispatcherProvider>(),
        p1.get<VKRetryOnTokenExpiredScenario>(),
        p1.get<VKGetUserDataUseCase>(),
        p1.get<SocialAuthUseCase>(),
    )
}
