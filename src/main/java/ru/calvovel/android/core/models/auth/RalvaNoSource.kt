package ru.calvovel.android.core.models.auth

/** Where the phone-number sign-in was started from. */
enum class RalvaNoSource {
    REGULAR,
    LOYALTY,
    PAPER,
    WINK
}
