package ru.calvovel.android.subscription.domain

/**
 * Landing image source: either the bundled local image or a remote URL to load.
 */
sealed interface Image {
    data object Local : Image
    data class Remote(val url: String) : Image
}
