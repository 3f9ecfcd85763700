/*
 * Builds BookCardZeroActionUiStateCreator from a ResourceProvider and three more scope-resolved
 * dependencies.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.presentation.BookCardZeroActionUiStateCreator
import ru.calvovel.android.resourceprovider.ResourceProvider

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x28() : Function2<Scope, ParametersHolder, BookCardZeroActionUiStateCreator> {
    override fun invoke(it: Scope, selector: ParametersHolder): BookCardZeroActionUiStateCreator {
        // Only the first argument names its type; the other three are inferred from the
        // constructor's parameter positions.
        return BookCardZeroActionUiStateCreator(it.get<ResourceProvider>(),it.get(),it.get(),it.get())
    }
}
