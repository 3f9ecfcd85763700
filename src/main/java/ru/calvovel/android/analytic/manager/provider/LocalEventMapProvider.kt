/*
 * Holds a mutable copy of a string event map; provide returns that copy, so later puts are visible
 * to earlier readers.
 */
package ru.calvovel.android.analytic.manager.provider

class LocalEventMapProvider(localEventMap: Map<String, String>) {
    private val eventMap = LinkedHashMap(localEventMap)

    fun provide(): Map<String, String> {
        return eventMap
    }

    fun put(key: String, value: String) {
        eventMap[key] = value
    }

    fun putAll(map: Map<String, String>) {
        eventMap.putAll(map)
    }
}
