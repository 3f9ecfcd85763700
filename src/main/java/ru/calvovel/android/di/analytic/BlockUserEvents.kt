/*
 * Gives the book_card_review_hide event the onlyLitresEvents setting; the mutable map is exposed
 * as Map.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

val blockUserEvents: Map<String, EventSetting> =
    mutableMapOf(
        "book_card_review_hide" to onlyLitresEvents,
    )
