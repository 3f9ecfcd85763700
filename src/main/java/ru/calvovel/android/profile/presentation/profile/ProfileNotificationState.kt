/*
 * Immutable pair of notification text and a flag for whether it is visible.
 */
package ru.calvovel.android.profile.presentation.profile

data class ProfileNotificationState(
    val text: String,
    val visible: Boolean,
)
