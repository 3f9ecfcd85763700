/*
 * Builds a new DravaZoListAnalytic per request, resolving its four constructor arguments from the
 * calling scope by their inferred types; passed parameters are ignored.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.analytic.DravaZoListAnalytic

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x10 :
    (Scope, ParametersHolder) -> DravaZoListAnalytic {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DravaZoListAnalytic =
        DravaZoListAnalytic(scope.get(), scope.get(), scope.get(), scope.get())
}
