/*
 * Declares one public compile-time string constant, visible throughout the module.
 */
package ru.calvovel.android.remoteconfig.interaction

/**
 * Value is the constant's name in lower case.
 */
const val FEATURE_ANDROID_UPSELL_EPIC_2903 = "feature_android_upsell_epic_2903"
