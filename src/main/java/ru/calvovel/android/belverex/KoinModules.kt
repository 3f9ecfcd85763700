package ru.calvovel.android.belverex

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.d1_2
import androidx.compose.animation.core.e1_2
import androidx.compose.foundation.gestures.r1_2
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each module body is built by a shared declaration helper picked by the given number.
 */
fun belverexModule(): Module = module(moduleDeclaration = d1_2(19))

fun shareManagerModule(): Module = module(moduleDeclaration = e1_2(12))

/**
 * This module depends on the given activity, so it must be built per activity and not reused
 * across them.
 */
fun subscriptionLifecycleDependedModule(activity: AppCompatActivity, activityName: String): Module =
    module(moduleDeclaration = r1_2(4, activityName, activity))
