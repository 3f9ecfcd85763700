/*
 * Each lookup yields a fresh CollectionViewHolderCreator, whose one argument comes from the scope
 * by the declared parameter type; lookup parameters go unused.
 */
package ru.calvovel.android.tiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.tiles.viewholder.factory.CollectionViewHolderCreator

class FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    Function2<Scope, ParametersHolder, CollectionViewHolderCreator> {
    override fun invoke(scope: Scope, it: ParametersHolder): CollectionViewHolderCreator =
        CollectionViewHolderCreator(
            scope.get()
        )
}
