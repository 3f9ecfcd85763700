package ru.calvovel.android.subscription.common.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module whose payonline declarations are keyed by activityName.
 */
fun payonlineLifecycleDependedModule(
    activityName: String
): Module = module {
    payonlineLifecycleDeclaration(activityName)
}

/**
 * Like the qiwi and subscription-common lifecycle modules, payonline scopes no definition per
 * activity in this build: nothing resolves a payonline type by activityName.
 */
private fun Module.payonlineLifecycleDeclaration(activityName: String) {
}
