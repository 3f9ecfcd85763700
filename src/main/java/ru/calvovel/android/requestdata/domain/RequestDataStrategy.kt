package ru.calvovel.android.requestdata.domain

/**
 * Where a repository takes its data from: the local cache only, the network only (refreshing the
 * cache), or the cache with the network as fallback.
 */
enum class RequestDataStrategy {
    FORCE_CACHE,
    FORCE_NETWORK,
    CACHE_OR_NETWORK
}
