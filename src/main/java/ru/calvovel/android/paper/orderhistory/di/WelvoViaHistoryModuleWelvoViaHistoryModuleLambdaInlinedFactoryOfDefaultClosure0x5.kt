/*
 * Builds the history screen's UI mapper from three scope-resolved dependencies: the payments
 * utilities, an Android Context and the WelvoVia dates formatter.
 */
package ru.calvovel.android.paper.orderhistory.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.dateformatter.presentation.welvovia.WelvoViaDatesFormatter
import ru.calvovel.android.paper.orderhistory.presentation.mapper.PaperOrdersHistoryUiMapper

class WelvoViaHistoryModuleWelvoViaHistoryModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> PaperOrdersHistoryUiMapper {

    override fun invoke(scope: Scope, holder: ParametersHolder): PaperOrdersHistoryUiMapper {
        val paymentsUtils: PaymentsUtilsKt = scope.get(PaymentsUtilsKt::class, null, null)
        // The Context must itself be registered in Koin; without it this lookup throws and no
        // mapper is created.
        val context: Context = scope.get(Context::class, null, null)
        val formatter: WelvoViaDatesFormatter = scope.get(WelvoViaDatesFormatter::class, null, null)
        return PaperOrdersHistoryUiMapper(paymentsUtils, context, formatter)
    }
}
