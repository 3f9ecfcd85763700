package ru.calvovel.android.subscription.prolong.dialog.di

import app.lambdas3.LambdaDispatcher17
import org.koin.core.definition.Definition
import org.koin.dsl.lazyModule
import ru.calvovel.android.subscription.prolong.dialog.launcher.ProlongationOperatorSubscriptionLauncher

/**
 * Koin lazy module of the operator subscription's prolongation: its dialog launcher, one for the app.
 */
@Suppress("UNCHECKED_CAST")
fun prolongationSubscriptionModule() = lazyModule {
    single<ProlongationOperatorSubscriptionLauncher>(definition = LambdaDispatcher17(10) as Definition<ProlongationOperatorSubscriptionLauncher>)
}
