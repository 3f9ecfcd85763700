/*
 * Supplies Koin with a VKGetUserDataUseCase made by its no-argument constructor; as a factory
 * binding in socNetModule, each lookup gets a new instance.
 */
package ru.calvovel.android.authorization.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.domain.social.VKGetUserDataUseCase

class SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x8 : Function2<Scope, ParametersHolder, VKGetUserDataUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ) = VKGetUserDataUseCase()
}
