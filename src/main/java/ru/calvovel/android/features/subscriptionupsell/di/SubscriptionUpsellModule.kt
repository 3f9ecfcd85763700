/*
 * Koin module for the upsell feature whose single factory builds a new analytics implementation on
 * each request, resolvable through the SubscriptionUpsellAnalytics interface.
 */
package ru.calvovel.android.features.subscriptionupsell.di

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.features.subscriptionupsell.analytics.SubscriptionUpsellAnalytics

val subscriptionUpsellModule: Module = module {

    factory(
        definition = SubscriptionUpsellModuleSubscriptionUpsellModuleLambdaInlinedFactoryOfDefaultClosure0x1()
    ) bind SubscriptionUpsellAnalytics::class
}
