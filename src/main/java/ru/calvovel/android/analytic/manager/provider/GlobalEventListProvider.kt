/*
 * Merges several maps of event settings into one ordered registry at construction and lets callers
 * add entries later. The provide method returns the live map, so later puts show through to
 * earlier readers.
 */
package ru.calvovel.android.analytic.manager.provider

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.core.di.app.AppConfigurationProvider

class GlobalEventListProvider(
    private val globalEventMapList: List<Map<String, EventSetting>>,
    private val appConfigurationProvider: AppConfigurationProvider
) {
    private val events = LinkedHashMap<String, EventSetting>()

    init {
        val eventMap = mutableMapOf<String, EventSetting>()
        globalEventMapList.forEach { eventMapPart ->
            eventMapPart.forEach { (key, value) ->
                if (eventMap.containsKey(key)) {
                    val exception =
                        RuntimeException("Event $key already exists in globalEventMap")

                    // A repeated key throws only in debuggable builds; otherwise the later map's
                    // value silently replaces the earlier one.
                    if (appConfigurationProvider.buildType().isDebuggable())
                        throw exception
                }
                eventMap[key] = value
            }
        }

        events.putAll(eventMap)
    }

    fun provide(): Map<String, EventSetting> {
        return events
    }

    /**
     * Overwrites any existing setting for the key without the duplicate check done at
     * construction.
     */
    fun put(key: String, value: EventSetting) {
        events[key] = value
    }

    fun putAll(map: Map<String, EventSetting>) {
        events.putAll(map)
    }
}
