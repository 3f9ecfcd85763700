/*
 * Returns a Koin module built from an empty definition block.
 */
package ru.calvovel.android.subscription.common.di

import org.koin.core.module.Module
import org.koin.dsl.module

fun subscriptionCommonLifecycleDependedModule(activityName: String): Module {
    return module {
    }
}
