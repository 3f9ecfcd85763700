/*
 * Koin definition function that builds BelverexItemsServiceImpl from one scope lookup.
 * belverexModule holds it as a single bound to BelverexItemsService.
 */
package ru.calvovel.android.belverex

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.belverex.services.BelverexItemsServiceImpl

class KoinModulesBelverexModuleLambdaInlinedSingleOfDefaultClosure0x3 : (Scope, ParametersHolder) -> BelverexItemsServiceImpl {
    override fun invoke(scope: Scope, holder: ParametersHolder) = BelverexItemsServiceImpl(scope.get())
}
