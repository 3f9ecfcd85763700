/*
 * Builds a new PersonsMapper per lookup, resolving its resource provider from the calling scope
 * and ignoring lookup parameters.
 */
package ru.calvovel.android.tiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.tiles.viewholder.mapper.PersonsMapper

class FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x10 :
    Function2<Scope, ParametersHolder, PersonsMapper> {
    override fun invoke(scope: Scope, it: ParametersHolder): PersonsMapper =
        PersonsMapper(resourceProvider = scope.get())
}
