/*
 * Registers two Koin singletons, binding PurchaseAnalyticsImpl to PurchaseAnalytics and
 * PurchaseOtherAnalyticsImpl to PurchaseOtherAnalytics.
 */
package ru.calvovel.android.purchases.analytics

import org.koin.dsl.bind
import org.koin.dsl.module

val purchaseAnalyticsModule = module {
    single(definition = PurchaseAnalyticsModulePurchaseAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind PurchaseAnalytics::class
    single(definition = PurchaseAnalyticsModulePurchaseAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x2()) bind PurchaseOtherAnalytics::class
}
