/*
 * Koin definition function that wraps the RedirectHelper resolved from the calling scope in a
 * RedirectProviderImpl. Because it is registered as a single, this runs once per container.
 */
package ru.calvovel.android.di.deeplink

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.splash.RedirectProviderImpl
import ru.calvovel.android.utils.redirect.RedirectHelper

class DeeplinkModuleDeeplinkModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> RedirectProviderImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RedirectProviderImpl =
        RedirectProviderImpl(scope.get<RedirectHelper>())
}
