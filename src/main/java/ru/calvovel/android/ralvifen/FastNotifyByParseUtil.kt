package ru.calvovel.android.ralvifen

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the latest item set pushed for each key (see [IDS]); a later push for a key replaces the
 * earlier one.
 */
object FastNotifyByParseUtil {
    private val latestSets = ConcurrentHashMap<String, Set<*>>()

    @JvmStatic
    fun fastNotify(key: String, items: Set<*>) {
        latestSets[key] = items
    }
}
