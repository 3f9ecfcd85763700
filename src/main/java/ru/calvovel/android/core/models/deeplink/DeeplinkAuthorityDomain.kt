package ru.calvovel.android.core.models.deeplink

/** The authority of an app deep link: content to show, a screen to open, or sign-in. */
enum class DeeplinkAuthorityDomain(val value: String) {
    CONTENT("content"),
    OPEN("open"),
    AUTH("auth")
}
