package ru.calvovel.android.tiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.tiles.viewholder.mapper.ArtNamingMapper

/**
 * Koin single for ArtNamingMapper, built once per container: each constructor argument is resolved
 * from the scope by type.
 */
class FeatureTilesModuleFeatureTilesModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> ArtNamingMapper {

    override fun invoke(scope: Scope, holder: ParametersHolder): ArtNamingMapper =
        ArtNamingMapper(scope.get(), scope.get())
}
