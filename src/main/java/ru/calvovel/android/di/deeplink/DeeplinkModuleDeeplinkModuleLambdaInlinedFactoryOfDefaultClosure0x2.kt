/*
 * Koin definition function that builds a new UriPathSegmentsParser on each call and ignores the
 * scope and any passed parameters.
 */
package ru.calvovel.android.di.deeplink

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.utils.redirect.UriPathSegmentsParser

class DeeplinkModuleDeeplinkModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> UriPathSegmentsParser {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UriPathSegmentsParser =
        UriPathSegmentsParser()
}
