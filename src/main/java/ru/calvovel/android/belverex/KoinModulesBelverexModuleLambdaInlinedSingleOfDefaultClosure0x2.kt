/*
 * Koin definition function that builds LitresAccountServiceImpl from two scope lookups.
 * belverexModule keeps the result as a single bound to LitresAccountService.
 */
package ru.calvovel.android.belverex

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.belverex.services.LitresAccountServiceImpl

class KoinModulesBelverexModuleLambdaInlinedSingleOfDefaultClosure0x2 : (Scope, ParametersHolder) -> LitresAccountServiceImpl {
    override fun invoke(scope: Scope, holder: ParametersHolder) = LitresAccountServiceImpl(scope.get(), scope.get())
}
