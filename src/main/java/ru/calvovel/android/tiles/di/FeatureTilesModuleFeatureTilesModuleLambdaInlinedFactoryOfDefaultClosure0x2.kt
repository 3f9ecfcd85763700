/*
 * Creates a new SeriesViewHolderCreator on each lookup; its single constructor argument is
 * resolved from the scope by that parameter's type, and lookup parameters are ignored.
 */
package ru.calvovel.android.tiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.tiles.viewholder.factory.SeriesViewHolderCreator

class FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, SeriesViewHolderCreator> {
    override fun invoke(scope: Scope, it: ParametersHolder): SeriesViewHolderCreator =
        SeriesViewHolderCreator(
            scope.get()
        )
}
