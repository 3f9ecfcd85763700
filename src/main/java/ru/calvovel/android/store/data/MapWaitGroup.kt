/*
 * Collects count keyed results from concurrent senders through a channel buffered to count;
 * waitMap suspends until count results have arrived, then closes the channel and returns them. A
 * duplicate key overwrites the earlier value but still counts.
 */
package ru.calvovel.android.store.data

import kotlinx.coroutines.channels.Channel

class MapWaitGroup<K, V>(count: Int) {
    private var remaining = count
    private val channel = Channel<Pair<K, V>>(count)
    private val results = mutableMapOf<K, V>()

    suspend fun done(key: K, value: V) {
        channel.send(key to value)
    }

    suspend fun waitMap(): Map<K, V> {
        for (pair in channel) {
            results[pair.first] = pair.second
            remaining--
            if (remaining == 0) break
        }
        channel.close()
        return results
    }
}
