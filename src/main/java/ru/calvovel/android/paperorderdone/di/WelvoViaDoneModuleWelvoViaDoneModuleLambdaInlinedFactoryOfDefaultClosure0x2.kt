/*
 * Builds a CheckoutCompletionAnalyticsImpl for Koin by wrapping the AnalyticManager that is
 * resolved from the requesting scope.
 */
package ru.calvovel.android.paperorderdone.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytics.impl.CheckoutCompletionAnalyticsImpl

class WelvoViaDoneModuleWelvoViaDoneModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, CheckoutCompletionAnalyticsImpl> {

    /**
     * Any definition parameters are ignored, and a missing AnalyticManager registration makes the
     * scope lookup throw instead of returning null.
     */
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): CheckoutCompletionAnalyticsImpl =
        CheckoutCompletionAnalyticsImpl(
            scope.get<AnalyticManager>(),
        )

}
