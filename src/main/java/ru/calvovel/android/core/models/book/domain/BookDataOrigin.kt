package ru.calvovel.android.core.models.book.domain

/**
 * Tells where book data came from: complete cache, incomplete cache, or remote.
 */
sealed class BookDataOrigin {
    data object CacheWithCompleteData: BookDataOrigin()
    data object CacheWithIncompleteData: BookDataOrigin()
    data object Remote: BookDataOrigin()
}
