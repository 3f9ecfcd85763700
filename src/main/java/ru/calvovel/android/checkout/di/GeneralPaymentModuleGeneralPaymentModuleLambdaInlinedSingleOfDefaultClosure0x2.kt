/*
 * Creates the one CheckoutAnalyticsImpl that the module keeps as a single bound to
 * CheckoutAnalytics, wiring it to analytics, subscription, banner, account and dispatcher
 * services.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.banner.BannerAnalytics
import ru.calvovel.android.banner.domain.GetLocalBannerByIdUseCase
import ru.calvovel.android.bookinfo.data.CacheIdToBookIdDataSource
import ru.calvovel.android.checkout.analytics.CheckoutAnalyticsImpl
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.subscription.belverex.domain.BelverexProvider
import ru.calvovel.android.subscription.belverex.domain.usecase.GetCurrentBelverexUseCase
import ru.calvovel.android.subscription.litres.analytics.LitresSubscriptionAnalytics
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase

/**
 * Single Factory
 */
class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedSingleOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, CheckoutAnalyticsImpl> {
    /**
     * Runs on the first lookup of the analytics; later lookups in the same container return that
     * object, so its dependencies are those resolved at that moment.
     */
    override operator fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): CheckoutAnalyticsImpl {
        // All thirteen arguments are resolved by type from the receiving scope in the order
        // written and passed by position, so a change to the constructor's parameter order must be
        // mirrored here; the first unregistered type makes creation throw.
        return CheckoutAnalyticsImpl(`$this$single`.get<AnalyticManager>(), `$this$single`.get<BelverexProvider>(), `$this$single`.get<AccountProvider>(), `$this$single`.get<StartCampaignUseCase>(), `$this$single`.get<SubscriptionAnalytics>(), `$this$single`.get<LitresSubscriptionAnalytics>(), `$this$single`.get<GetCurrentBelverexUseCase>(), `$this$single`.get<GetLitresSubscriptionUseCase>(), `$this$single`.get<BannerAnalytics>(), `$this$single`.get<TileAnalytics>(), `$this$single`.get<CacheIdToBookIdDataSource>(), `$this$single`.get<CoroutineDispatcherProvider>(), `$this$single`.get<GetLocalBannerByIdUseCase>())
    }
}
