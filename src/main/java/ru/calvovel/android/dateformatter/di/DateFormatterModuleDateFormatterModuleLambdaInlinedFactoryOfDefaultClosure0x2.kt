/*
 * Builds a DeliveryAtOutputDateFormatWrapper for Koin, passing both constructor arguments as
 * lookups from the given scope.
 */
package ru.calvovel.android.dateformatter.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dateformatter.presentation.delivery.DeliveryAtOutputDateFormatWrapper

internal class DateFormatterModuleDateFormatterModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> DeliveryAtOutputDateFormatWrapper {

    override fun invoke(scope: Scope, holder: ParametersHolder): DeliveryAtOutputDateFormatWrapper =
        DeliveryAtOutputDateFormatWrapper(scope.get(), scope.get())
}
