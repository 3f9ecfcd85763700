package ru.calvovel.android.belverex

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.belverex.services.BelverexServiceImpl

/**
 * Koin single factory for BelverexServiceImpl; every constructor argument is resolved from the
 * scope, so each type must already be declared there.
 */
class KoinModulesBelverexModuleLambdaInlinedSingleOfDefaultClosure0x1 : (Scope, ParametersHolder) -> BelverexServiceImpl {
    /**
     * Holder parameters are ignored; only scope lookups are used.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = BelverexServiceImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
