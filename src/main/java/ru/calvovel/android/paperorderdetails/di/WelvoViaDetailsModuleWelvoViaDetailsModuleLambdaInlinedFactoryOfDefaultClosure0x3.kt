/*
 * Creates the order-details UI mapper from two date formatters, PaymentsUtilsKt and a Context, all
 * resolved from the Koin scope on each call.
 */
package ru.calvovel.android.paperorderdetails.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.dateformatter.presentation.delivery.DeliveryDataFormatter
import ru.calvovel.android.dateformatter.presentation.welvovia.WelvoViaDatesFormatter
import ru.calvovel.android.paperorderdetails.presentation.ui.WelvoViaDetailsUiMapper

class WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    Function2<Scope, ParametersHolder, WelvoViaDetailsUiMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WelvoViaDetailsUiMapper {
        // Arguments are positional and must keep the constructor's order. Context comes from the
        // graph, so the mapper uses whatever Context the app registers there.
        return WelvoViaDetailsUiMapper(
            scope.get<DeliveryDataFormatter>(),
            scope.get<WelvoViaDatesFormatter>(),
            scope.get<PaymentsUtilsKt>(),
            scope.get<Context>(),
        )
    }
}
