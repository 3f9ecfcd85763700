/*
 * Koin definition for PriceFormatter, which needs nothing from the scope, so scope and parameters
 * are ignored and every lookup returns a new instance.
 */
package ru.calvovel.android.pricemapper.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.pricemapper.formatters.PriceFormatter

internal class PriceMapperModulePriceMapperModuleLambdaInlinedFactoryOfDefaultClosure0x3 : (Scope, ParametersHolder) -> PriceFormatter {
    override fun invoke(scope: Scope, parameter: ParametersHolder): PriceFormatter {
        return PriceFormatter()
    }
}
