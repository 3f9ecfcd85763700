/*
 * Builds a GetSocialNetworksUseCase from the AppConfigurationProvider and the
 * LinkSocNetRepository, both resolved from the calling scope; socNetModule binds the repository as
 * a single, so every use case made here shares one repository.
 */
package ru.calvovel.android.authorization.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.domain.social.GetSocialNetworksUseCase
import ru.calvovel.android.authorization.domain.social.LinkSocNetRepository
import ru.calvovel.android.core.di.app.AppConfigurationProvider

class SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, GetSocialNetworksUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = GetSocialNetworksUseCase(
        p1.get<LinkSocNetRepository>(),
        p1.get<AppConfigurationProvider>()
    )
}
