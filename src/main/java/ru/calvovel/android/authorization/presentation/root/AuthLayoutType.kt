package ru.calvovel.android.authorization.presentation.root

/**
 * How the auth layout is shown: as a full screen, or as the modal sheet of the last-authorisation
 * flow.
 */
enum class AuthLayoutType {
    FULL_SCREEN,
    LAST_AUTHORISATION_MODAL,
}
