/*
 * Builds an ArtLanguageMapper from a context and a second dependency, both resolved from the scope
 * by parameter type. Naming the first argument keeps the unnamed one in the second position.
 */
package ru.calvovel.android.tiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.tiles.viewholder.mapper.ArtLanguageMapper

class FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    Function2<Scope, ParametersHolder, ArtLanguageMapper> {
    override fun invoke(scope: Scope, it: ParametersHolder): ArtLanguageMapper =
        ArtLanguageMapper(context = scope.get(), scope.get())
}
