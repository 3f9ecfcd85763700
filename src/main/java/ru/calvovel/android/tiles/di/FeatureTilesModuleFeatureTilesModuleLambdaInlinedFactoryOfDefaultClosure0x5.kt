/*
 * Builds a new ReaderMapper per lookup with two scope lookups, one for each named argument and
 * each typed by the constructor; lookup parameters go unused.
 */
package ru.calvovel.android.tiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.tiles.viewholder.mapper.ReaderMapper

class FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    Function2<Scope, ParametersHolder, ReaderMapper> {
    override fun invoke(scope: Scope, it: ParametersHolder): ReaderMapper =
        ReaderMapper(resourceProvider = scope.get(), personsMapper = scope.get())
}
