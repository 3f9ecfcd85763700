/*
 * In-memory cache of cursor pages keyed by the request cursor, with null as a valid key. Every
 * call runs under one mutex, and reads and writes wipe all entries first once the expiry window
 * has elapsed.
 */
package ru.calvovel.android.network.foundation.models.common.pagination

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.math.abs

class CursorPaginationCache<T>(
    private val expireTime: Long? = null,
    private val getTime: () -> Long = System::currentTimeMillis
) {

    private val cache = hashMapOf<CursorPagination?, CursorPage<T>>()
    private val mutex = Mutex()
    private var savedTime: Long? = null

    // Valid while less than expireTime has passed since the first save; always valid without an expire time.
    private val isCacheValid: Boolean
        get() {
            if (expireTime == null || savedTime == null) {
                return true
            }
            // abs also covers a clock moving backwards; for example, with a save at 1000 and
            // expireTime 500, entries stay valid through time 1499.
            return abs(getTime() - savedTime!!) < expireTime
        }

    suspend fun clearCache() = mutex.withLock {
        cache.clear()
        savedTime = null
    }

    suspend fun getFromCache(page: CursorPagination?): CursorPage<T>? = mutex.withLock {
        if (!isCacheValid) {
            cache.clear()
            savedTime = null
        }
        cache[page]
    }

    suspend fun saveResponse(requestPage: CursorPagination?, responsePage: CursorPage<T>) = mutex.withLock {
        if (!isCacheValid) {
            cache.clear()
            savedTime = null
        }
        cache[requestPage] = responsePage
        // Only the first save after a wipe records the time, so later saves do not extend the
        // window.
        if (expireTime != null && savedTime == null) {
            savedTime = getTime()
        }
    }
}
