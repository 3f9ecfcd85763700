/*
 * Supplies a DravaZoBookInfoImplCreator, which needs nothing from the Koin scope.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.DravaZoBookInfoImplCreator

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x26() : Function2<Scope, ParametersHolder, DravaZoBookInfoImplCreator> {
    override fun invoke(it: Scope, selector: ParametersHolder): DravaZoBookInfoImplCreator {
        // Each invoke returns a new instance; whether callers share one depends on how Koin
        // registers this factory.
        return DravaZoBookInfoImplCreator()
    }
}
