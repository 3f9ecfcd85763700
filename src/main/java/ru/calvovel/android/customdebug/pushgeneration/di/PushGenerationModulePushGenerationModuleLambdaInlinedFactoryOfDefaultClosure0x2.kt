/*
 * Builds GetFcmTokenUseCase for its factory definition and hands it the repository resolved from
 * the Koin scope; the parameters holder is not read.
 */
package ru.calvovel.android.customdebug.pushgeneration.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.customdebug.pushgeneration.domain.repository.PushGenerationRepository
import ru.calvovel.android.customdebug.pushgeneration.domain.usecase.GetFcmTokenUseCase

internal class PushGenerationModulePushGenerationModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, GetFcmTokenUseCase> {
    /**
     * Gets the singleton repository, so every new use case shares the same preferences-backed
     * instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetFcmTokenUseCase =
        GetFcmTokenUseCase(scope.get<PushGenerationRepository>())
}
