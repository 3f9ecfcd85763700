package ru.calvovel.android.notificationsubscription.di

import org.koin.core.module.Module
import org.koin.dsl.module

/** Subscribing to and unsubscribing from notifications. */
// The module's declarations (SwitchLambda index 3): root factories for the use cases and one
// SubscribingToPreorderBookEventHolder singleton, in the hub's order.
val notificationSubscriptionModule: Module = module {
    factory(definition = NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    single(definition = NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedSingleOfDefaultClosure0x1())
    factory(definition = NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory(definition = NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x7())
}
