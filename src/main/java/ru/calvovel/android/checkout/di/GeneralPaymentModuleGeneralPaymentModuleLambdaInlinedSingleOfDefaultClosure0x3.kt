/*
 * Creates the single PurchaseProcessAnalyticsImpl that the module also binds to
 * PurchaseProcessAnalytics.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.checkout.purchaseprocess.analytics.PurchaseProcessAnalyticsImpl
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase

/**
 * Single Factory
 */
class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedSingleOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, PurchaseProcessAnalyticsImpl> {
    /**
     * Built on first lookup from the scope's AnalyticManager and StartCampaignUseCase, the same
     * two types the checkout analytics single also receives; later lookups reuse the instance.
     */
    override operator fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): PurchaseProcessAnalyticsImpl = PurchaseProcessAnalyticsImpl(
        `$this$single`.get<AnalyticManager>(),
        `$this$single`.get<StartCampaignUseCase>()
    )
}
