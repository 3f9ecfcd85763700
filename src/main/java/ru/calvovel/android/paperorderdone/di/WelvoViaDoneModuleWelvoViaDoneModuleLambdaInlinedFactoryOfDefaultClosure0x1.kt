/*
 * Builds a WelvoViaDoneUiMapper for Koin by resolving its four dependencies from the requesting
 * scope; if any of them is not registered, the lookup throws and no mapper is created.
 */
package ru.calvovel.android.paperorderdone.di

import android.content.Context


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.dateformatter.presentation.delivery.DeliveryDataFormatter
import ru.calvovel.android.paperorderdone.presentation.WelvoViaDoneUiMapper

class WelvoViaDoneModuleWelvoViaDoneModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, WelvoViaDoneUiMapper> {

    /**
     * Definition parameters are ignored, so a caller cannot supply values; the arguments are taken
     * from the scope in this fixed constructor order.
     */
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): WelvoViaDoneUiMapper =
        WelvoViaDoneUiMapper(
            scope.get<LTLocaleHelper>(),
            scope.get<DeliveryDataFormatter>(),
            scope.get<PaymentsUtilsKt>(),
            scope.get<Context>(),
        )
}
