package ru.calvovel.android.authorization.analytics.models

/** The sign-in tab that the user switched to. */
enum class SwitchAuthoriseType {
    Phone,
    LoginOrEmail
}
