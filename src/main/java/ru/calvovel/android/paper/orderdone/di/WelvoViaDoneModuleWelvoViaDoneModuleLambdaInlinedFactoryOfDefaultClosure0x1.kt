/*
 * Builds a new WelvoViaDoneUiMapper for the Koin factory on each request, taking all four of its
 * dependencies from the calling scope; the parameters holder is not read.
 */
package ru.calvovel.android.paper.orderdone.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.dateformatter.presentation.delivery.DeliveryDataFormatter
import ru.calvovel.android.paper.orderdone.presentation.WelvoViaDoneUiMapper

class WelvoViaDoneModuleWelvoViaDoneModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, WelvoViaDoneUiMapper> {
    /**
     * Arguments follow the mapper's constructor order, and each scope.get throws if no definition
     * for that type is reachable from the scope.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ) = WelvoViaDoneUiMapper(
        scope.get<LTLocaleHelper>(),
        scope.get<DeliveryDataFormatter>(),
        scope.get<PaymentsUtilsKt>(),
        scope.get<Context>(),
    )
}
