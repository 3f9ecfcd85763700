package ru.calvovel.android.notificationsubscription.di

import androidx.compose.animation.core.SwitchLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/** Subscribing to and unsubscribing from notifications. */
val notificationSubscriptionModule: Module = module { SwitchLambda(3).invoke(this) }
