package ru.calvovel.android.subscription.prolong.dialog.di

import org.koin.dsl.lazyModule

/**
 * Koin lazy module with no definitions yet, so loading it registers nothing.
 */
fun prolongationSubscriptionModule() = lazyModule {}
