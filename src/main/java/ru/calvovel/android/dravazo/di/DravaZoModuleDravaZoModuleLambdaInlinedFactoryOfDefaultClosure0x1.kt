package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.data.DravaZoResponseMapper

/**
 * Builds a new DravaZoResponseMapper on each request, taking its single dependency from the
 * calling scope. That resolution fails if no definition for it is registered.
 */
class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> DravaZoResponseMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DravaZoResponseMapper =
        DravaZoResponseMapper(scope.get())
}
