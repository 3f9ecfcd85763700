/*
 * Holds two flags for whether the stories and banner placeholders are visible.
 */
package ru.calvovel.android.core.models.main

data class LoadingPlaceholderData(
    val storiesVisible: Boolean,
    val bannerVisible: Boolean
)
