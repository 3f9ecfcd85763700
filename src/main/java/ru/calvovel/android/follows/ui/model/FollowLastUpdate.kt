/*
 * Carries the last-update date as text, a highlight flag and a string resource id.
 */
package ru.calvovel.android.follows.ui.model

import androidx.annotation.StringRes

data class FollowLastUpdate(
    val lastUpdateDate: String,
    val isHighlighted: Boolean,
    @StringRes val lastUpdateRes: Int,
)
