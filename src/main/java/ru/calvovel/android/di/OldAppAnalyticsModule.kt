/*
 * Registers the analytics implementations in a Koin module so other code can inject them by
 * interface. Four singletons are built through separate closure classes, which resolve their
 * constructor arguments from the scope. The reader analytics object is a factory, and the network
 * analytics singleton is built inline. Every definition is registered under its concrete class
 * and, through bind, under its interface as well, so a get on either type returns the same single
 * instance.
 */
package ru.calvovel.android.di

import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytics.impl.ReaderUpsaleAnalyticsImpl
import ru.calvovel.android.analytics.impl.SearchAnalyticsOldImpl
import ru.calvovel.android.analytics.impl.SubscriptionAnalyticsImpl
import ru.calvovel.android.core.analytics.ReaderUpsaleAnalytics
import ru.calvovel.android.core.analytics.SearchAnalyticsOld
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.di.provider.NetworkAnalyticsImpl
import ru.calvovel.android.di.provider.UserAnalyticsImpl
import ru.calvovel.android.network.di.analytics.NetworkAnalytics
import ru.calvovel.android.reader.analytics.ReaderAnalytics
import ru.calvovel.android.reader.analytics.ReaderAnalyticsImpl
import ru.calvovel.android.userproperty.UserAnalytics

// The module's declarations (SwitchLambda index 12): each implementation is registered under its
// own type and bound to its interface.
@Suppress("UNCHECKED_CAST")
fun oldAppAnalyticsModule(): Module = module {
    // The cast holds because each closure class implements the Function2 of Scope and
    // ParametersHolder that Definition stands for; the instance is created on first request.
    single<UserAnalyticsImpl>(definition = OldAppAnalyticsModuleOldAppAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x1() as Definition<UserAnalyticsImpl>) bind UserAnalytics::class
    single<SubscriptionAnalyticsImpl>(definition = OldAppAnalyticsModuleOldAppAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x2() as Definition<SubscriptionAnalyticsImpl>) bind SubscriptionAnalytics::class
    single<ReaderUpsaleAnalyticsImpl>(definition = OldAppAnalyticsModuleOldAppAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x3() as Definition<ReaderUpsaleAnalyticsImpl>) bind ReaderUpsaleAnalytics::class
    single<SearchAnalyticsOldImpl>(definition = OldAppAnalyticsModuleOldAppAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x4() as Definition<SearchAnalyticsOldImpl>) bind SearchAnalyticsOld::class
    // Unlike its neighbours this is a factory, so each request for ReaderAnalytics or
    // ReaderAnalyticsImpl builds a new object.
    factory<ReaderAnalyticsImpl>(definition = OldAppAnalyticsModuleOldAppAnalyticsModuleLambdaInlinedFactoryOfDefaultClosure0x1() as Definition<ReaderAnalyticsImpl>) bind ReaderAnalytics::class
    // AnalyticManager must be defined in some loaded module, or Koin throws the first time
    // NetworkAnalytics is requested.
    single { NetworkAnalyticsImpl(get<AnalyticManager>()) } bind NetworkAnalytics::class
}
