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
