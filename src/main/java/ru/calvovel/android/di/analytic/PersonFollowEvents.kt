/*
 * Maps person subscribe and unsubscribe clicks to the setting shared with the comment events.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.litresAndYandexEvents

/**
 * Both keys carry the same setting.
 */
internal val personFollowEvents: Map<String, EventSetting> = mapOf(
    Pair("click_subscribe_person", litresAndYandexEvents),
    Pair("click_unsubscribe_person", litresAndYandexEvents)
)
