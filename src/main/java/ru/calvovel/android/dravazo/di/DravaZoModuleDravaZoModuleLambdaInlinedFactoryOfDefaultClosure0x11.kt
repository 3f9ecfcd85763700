/*
 * Creates a fresh SendInvalidDravaZoInfoUseCase on each call, taking its three dependencies from
 * the scope by declared type; resolution throws if any has no registered definition.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.usecase.SendInvalidDravaZoInfoUseCase

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x11 :
    (Scope, ParametersHolder) -> SendInvalidDravaZoInfoUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendInvalidDravaZoInfoUseCase =
        SendInvalidDravaZoInfoUseCase(scope.get(), scope.get(), scope.get())
}
