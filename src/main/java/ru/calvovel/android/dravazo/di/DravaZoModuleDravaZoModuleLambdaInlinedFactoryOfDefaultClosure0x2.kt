package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.data.DravaZoTypeResponseMapper

/**
 * Builds DravaZoTypeResponseMapper with no arguments, so it takes nothing from the scope and the
 * parameters are ignored.
 */
class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> DravaZoTypeResponseMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DravaZoTypeResponseMapper =
        DravaZoTypeResponseMapper()
}
