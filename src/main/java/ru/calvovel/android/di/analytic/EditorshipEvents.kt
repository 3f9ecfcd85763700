/*
 * Maps the five editorial set event names to one shared EventSetting.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * Keys are spelled "editoral_", and lookups must use that exact spelling to match.
 */
internal val editorshipEvents: Map<String, EventSetting> = mutableMapOf(
    Pair("editoral_section_view", onlyLitresEvents),
    Pair("editoral_set_view", onlyLitresEvents),
    Pair("editoral_set_share", onlyLitresEvents),
    Pair("editoral_set_book_view", onlyLitresEvents),
    Pair("editoral_set_payment_success", onlyLitresEvents)
)
