package ru.calvovel.android.ui.fragments.store.main.data

import kotlinx.coroutines.channels.Channel

/**
 * Data structure designed for usage in coroutines: each coroutine will call
 * "done" method when certain job is done, passing a key and a value.
 * The waitMap method waits for all calls of "done" and then returns
 * the Map<K, V> of pairs, used as arguments in "done" calls.
 */
class MapWaitGroup<K, V>(count: Int) {

    private var internalCount: Int = count

    /**
     * Capacity equals count, so up to count done calls can send without suspending even before
     * waitMap starts reading.
     */
    private val channel: Channel<Pair<K, V>> = Channel(count)

    private val map: MutableMap<K, V> = mutableMapOf()

    suspend fun done(key: K, value: V) {
        channel.send(Pair(key, value))
    }

    /**
     * Returns once count values arrive. With count 0 it suspends until the channel is closed,
     * because the check only runs after a receive. A repeated key overwrites its earlier value but
     * still counts, so the map can hold fewer than count entries.
     */
    suspend fun waitMap(): Map<K, V> {
        for (d in channel) {
            map[d.first] = d.second
            internalCount--
            if (internalCount == 0) {
                channel.close()
                return map
            }
        }
        channel.close()
        return map
    }
}
