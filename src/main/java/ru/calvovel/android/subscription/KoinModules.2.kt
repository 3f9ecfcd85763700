package ru.calvovel.android.subscription

import androidx.appcompat.app.AppCompatActivity
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each activity gets its own scope named after activityName, so instances bound to that activity's
 * Koin scope are kept apart per activity.
 */
fun subscriptionLifecycleDependedModule(activity: AppCompatActivity, activityName: String) = module {
    scope(named(activityName), KoinModulesSubscriptionLifecycleDependedModuleClosure1x1(activityName, activity))
}

fun subscriptionModule() = module(moduleDeclaration = subscriptionModuleDefinition)
