/*
 * Builds a PriceSubtitleCreator, giving it the ResourceProvider resolved from the Koin scope.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.presentation.PriceSubtitleCreator
import ru.calvovel.android.resourceprovider.ResourceProvider

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x27() : Function2<Scope, ParametersHolder, PriceSubtitleCreator> {
    override fun invoke(it: Scope, selector: ParametersHolder): PriceSubtitleCreator {
        // A new creator is made per invoke, but it receives whatever ResourceProvider instance the
        // scope returns.
        return PriceSubtitleCreator(it.get<ResourceProvider>())
    }
}
