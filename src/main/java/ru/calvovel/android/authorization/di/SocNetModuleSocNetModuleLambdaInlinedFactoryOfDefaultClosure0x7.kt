/*
 * Supplies Koin with a VKRefreshTokenUseCase made by its no-argument constructor; as a factory
 * binding in socNetModule, each lookup gets a new instance.
 */
package ru.calvovel.android.authorization.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.domain.social.VKRefreshTokenUseCase

class SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x7: Function2<Scope, ParametersHolder, VKRefreshTokenUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ) = VKRefreshTokenUseCase()
}
