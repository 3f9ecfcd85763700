/*
 * Maps three reader event names to settings, with only reader_open getting litresAndYandexEvents.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.litresAndYandexEvents
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * A mutableMapOf typed as a read-only Map, so callers see only read methods.
 */
val readerBookEvents: Map<String, EventSetting> = mutableMapOf(
    "reader_open" to litresAndYandexEvents,
    "read_fragment_end" to onlyLitresEvents,
    "reader_click_brightness" to onlyLitresEvents,
)
