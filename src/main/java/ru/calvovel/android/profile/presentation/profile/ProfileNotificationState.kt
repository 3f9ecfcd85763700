package ru.calvovel.android.profile.presentation.profile

/**
 * Text and visibility of the profile notification label, kept independent.
 */
internal data class ProfileNotificationState(
    val text: String,
    val visible: Boolean,
)
