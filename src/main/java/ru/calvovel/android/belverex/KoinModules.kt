package ru.calvovel.android.belverex

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.DispatchFunction1
import androidx.compose.animation.core.e1_2
import androidx.compose.foundation.gestures.TaggedModuleLambda
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each module body is built by a shared declaration helper picked by the given number.
 */
fun belverexModule(): Module = module { DispatchFunction1(19)(this) }

fun shareManagerModule(): Module = module { e1_2(12)(this) }

/**
 * This module depends on the given activity, so it must be built per activity and not reused
 * across them.
 */
fun subscriptionLifecycleDependedModule(activity: AppCompatActivity, activityName: String): Module =
    module { scope(named(activityName)) { TaggedModuleLambda(6, activityName, activity)(this) } }
