/*
 * Pairs a package name with an app id as one immutable value, compared by both fields.
 */
package ru.calvovel.android.features.wink.domain.model

data class AppIds(
    val packageName: String,
    val appId: String
)
