package ru.calvovel.android.di.subscription

import app.lambdas3.LambdaDispatcher
import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule

/**
 * Builds the lazy Koin module for the operator subscription dialog; its body is the dispatcher
 * picked by index 4.
 */
fun operatorSubscriptionDialogModule(): LazyModule = lazyModule { LambdaDispatcher(4).invoke(this) }
