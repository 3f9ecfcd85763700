/*
 * Access to two OkHttp caches, suspend operations that evict entries whose URL passes a predicate
 * or evict all, and a callback variant for callers without coroutines.
 */
package ru.calvovel.android.network.foundation.utils.cache

import okhttp3.Cache

public interface OkhttpCache {

    public val cache: Cache
    public val userIndependentCache: Cache

    public suspend fun removeCacheIf(filter: (String) -> Boolean)

    public suspend fun clearCache()

    @Deprecated(
        message = "Используется только в джава коде"
    )
    public fun removeCacheJavaIf(filter: (String) -> Boolean, onSuccess: () -> Unit)
}
