package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.usecase.GetArtIdForDravaZoUseCase

/**
 * GetArtIdForDravaZoUseCase has no constructor arguments, so this factory never touches the scope
 * or the passed parameters.
 */
class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x12 :
    (Scope, ParametersHolder) -> GetArtIdForDravaZoUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetArtIdForDravaZoUseCase =
        GetArtIdForDravaZoUseCase()
}
