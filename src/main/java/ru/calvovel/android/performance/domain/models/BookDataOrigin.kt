/*
 * Tags where book data came from: the network, or a cache with complete or incomplete data.
 */
package ru.calvovel.android.performance.domain.models

sealed class BookDataOrigin {
    data object Remote : BookDataOrigin()
    data object CacheWithCompleteData : BookDataOrigin()
    data object CacheWithIncompleteData : BookDataOrigin()
}
