/*
 * Serializes work per book id over 64 mutexes, so ids sharing a stripe, like 1 and 65, also wait
 * on each other.
 */
package ru.calvovel.android.bookinfo.data

import kotlinx.coroutines.sync.Mutex

class BooksTableWriteLock {
    private val stripes: Array<Mutex> =
        Array(DEFAULT_STRIPE_COUNT) { Mutex() }

    suspend fun <T> withLock(bookId: Long, action: suspend () -> T): T {
        // Stripe index stays non-negative for negative ids
        val index = ((bookId % stripes.size) + stripes.size).toInt() % stripes.size
        val mutex = stripes[index]

        // Mutex is not reentrant, so an action that calls withLock again for an id on the same
        // stripe suspends forever.
        mutex.lock()
        try {
            return action()
        } finally {
            mutex.unlock()
        }
    }

    companion object {
        private const val DEFAULT_STRIPE_COUNT = 64
    }
}
