/*
 * Koin factory function that produces the device-id use case; each call resolves the repository
 * again, which is the shared singleton from pushGenerationModule.
 */
package ru.calvovel.android.customdebug.pushgeneration.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.customdebug.pushgeneration.domain.usecase.GetGalvenorDeviceIdUseCase
import ru.calvovel.android.customdebug.pushgeneration.domain.repository.PushGenerationRepository

/**
 * Builds GetGalvenorDeviceIdUseCase from the repository resolved in the scope; the parameters
 * holder is ignored.
 */
internal class PushGenerationModulePushGenerationModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, GetGalvenorDeviceIdUseCase> {
    /**
     * scope.get throws if no PushGenerationRepository definition is loaded, so a missing binding
     * fails at resolution time rather than at startup.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetGalvenorDeviceIdUseCase =
        GetGalvenorDeviceIdUseCase(scope.get<PushGenerationRepository>())
}
