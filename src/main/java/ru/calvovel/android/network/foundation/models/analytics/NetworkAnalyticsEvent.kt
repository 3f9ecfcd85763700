package ru.calvovel.android.network.foundation.models.analytics

/**
 * Shared platform value for analytics payloads, so every event reports the same exact spelling.
 */
const val ANDROID_PLATFORM = "Android"
