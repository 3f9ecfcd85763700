/*
 * Assigns the payment success view and click events the onlyLitresEvents setting, under their
 * exact tracked names.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

val checkoutCompletionEvents: Map<String, EventSetting> =
    mapOf(
        "payment_success_view" to onlyLitresEvents,
        "payment_success_click" to onlyLitresEvents,
    )
