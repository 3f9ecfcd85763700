/*
 * Maps five plan-change event names, from the change click and plan choice to created, confirmed
 * and canceled changes, to onlyLitresEvents.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

val subscriptionPlanChangeEvents: Map<String, EventSetting> = mapOf(
    "lk_click_subscription_change" to onlyLitresEvents,
    "lk_click_choose_tarif" to onlyLitresEvents,
    "lk_tarif_change_created" to onlyLitresEvents,
    "lk_tarif_change_confirmed" to onlyLitresEvents,
    "lk_tarif_change_canceled" to onlyLitresEvents
)
