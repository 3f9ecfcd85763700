/*
 * Koin definition function that builds a new DeeplinkScreenMapper on each call and ignores the
 * scope and any passed parameters.
 */
package ru.calvovel.android.di.deeplink

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.utils.redirect.DeeplinkScreenMapper

class DeeplinkModuleDeeplinkModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> DeeplinkScreenMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeeplinkScreenMapper =
        DeeplinkScreenMapper()
}
