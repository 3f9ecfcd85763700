/*
 * Maps four event names to the onlyYandexEvents setting; two keys are read from
 * PurchaseStatus.status, so changing those strings changes which names match here.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyYandexEvents
import ru.calvovel.android.analytic.manager.events.PurchaseStatus

val purchaseEvents: Map<String, EventSetting> = mapOf(
    "click_buy" to onlyYandexEvents,
    "book_card_fragment_click" to onlyYandexEvents,
    PurchaseStatus.PURCHASE_FAIL.status to onlyYandexEvents,
    PurchaseStatus.PURCHASE_SUCCESS.status to onlyYandexEvents
)
