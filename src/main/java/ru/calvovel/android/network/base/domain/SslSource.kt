package ru.calvovel.android.network.base.domain

/** Which connections a set of pinned certificates is for: the API, or book downloads. */
enum class SslSource {
    FOUNDATION,
    DOWNLOAD,
}
