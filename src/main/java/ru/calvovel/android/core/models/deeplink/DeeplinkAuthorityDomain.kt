package ru.calvovel.android.core.models.deeplink

/** The authority of an app deep link: content to show, a screen to open, or sign-in; or the site's host in a web link. */
enum class DeeplinkAuthorityDomain(val value: String) {
    CONTENT("content"),
    OPEN("open"),
    AUTH("auth"),
    LITRES("calvovel.ru"),
    LITRES_FULL("www.calvovel.ru")
}
