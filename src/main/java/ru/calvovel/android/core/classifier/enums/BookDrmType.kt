package ru.calvovel.android.core.classifier.enums

/**
 * Plain Int codes rather than an enum, so nothing restricts values to this set.
 */
const val DRM_TYPE_NO = 0
const val DRM_TYPE_SOFT = 1
const val DRM_TYPE_HARD = 2
const val DRM_TYPE_LITRES = 3
