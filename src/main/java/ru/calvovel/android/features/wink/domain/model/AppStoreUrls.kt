/*
 * Pairs a store link to open first with a backup link.
 */
package ru.calvovel.android.features.wink.domain.model

data class AppStoreUrls(
    val primaryUrl: String,
    val fallbackUrl: String,
)
