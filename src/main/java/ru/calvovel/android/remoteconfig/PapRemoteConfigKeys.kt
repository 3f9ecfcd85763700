/*
 * Remote config key strings for feature flags, as compile-time constants.
 */
package ru.calvovel.android.remoteconfig

const val FEATURE_ANDROID_EPIC_2807 = "feature_android_epic2807"
const val FEATURE_ANDROID_LDAND_43228 = "feature_android_ldand43228"
