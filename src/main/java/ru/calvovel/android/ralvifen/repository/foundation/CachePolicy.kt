package ru.calvovel.android.ralvifen.repository.foundation

/**
 * Where a book list load may be served from: CACHE reads a valid local copy first, NETWORK goes
 * to the server while online.
 */
enum class CachePolicy {
    CACHE,
    NETWORK
}
