@file:JvmName("BelverexHasProblemViewModelKt")

package ru.calvovel.android.subscription.presentation

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * Each grace dialog event used by BelverexHasProblemViewModel is mapped to onlyLitresEvents; a
 * new event name needs an entry here too.
 */
private val GRACE_DIALOG_EVENTS: Map<String, EventSetting> = mapOf(
    "grace_popup_belverex_view" to onlyLitresEvents,
    "grace_popup_belverex_click_close" to onlyLitresEvents,
    "grace_popup_belverex_click_pay" to onlyLitresEvents
)

val litresBelverexGraceDialogEvents: Map<String, EventSetting>
    get() = GRACE_DIALOG_EVENTS
