package ru.calvovel.android.core.models.deeplink

/** The scheme of the app's own deep links, one for each app variant. */
enum class DeeplinkSchemeDomain(val value: String) {
    READ("litresread"),
    LISTEN("litresaudio"),
    FREE("litresreadfree")
}
