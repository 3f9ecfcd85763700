/*
 * Names the two token book-take events and gives both the same EventSetting. The map is built
 * once, and getTakeBookByTokenEvents returns that same instance on every call.
 */
package ru.calvovel.android.get.book.domain.analytics

import kotlin.collections.mapOf
import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

const val BOOK_TAKE_ERROR = "book_take_error"
const val BOOK_TAKE_SUCCESS = "book_take_success"

private val eventSettings = mapOf(
    BOOK_TAKE_SUCCESS to onlyLitresEvents,
    BOOK_TAKE_ERROR to onlyLitresEvents,
)

fun getTakeBookByTokenEvents(): Map<String, EventSetting> = eventSettings
