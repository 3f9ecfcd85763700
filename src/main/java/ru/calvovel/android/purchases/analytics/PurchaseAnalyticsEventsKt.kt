/*
 * Gives an EventSetting to every purchase event name. All 21 constants of PurchaseAnalyticsEvents
 * are mapped to the same imported setting. JvmName keeps the Java facade class as
 * PurchaseAnalyticsEventsKt. Without it, the file name would produce PurchaseAnalyticsEventsKtKt.
 */
@file:JvmName("PurchaseAnalyticsEventsKt")

package ru.calvovel.android.purchases.analytics

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * A constant added to PurchaseAnalyticsEvents needs its own entry here. Without one, get() on this
 * map returns null for that name. mapOf keeps insertion order, and for a repeated key it keeps
 * only the last value.
 */
val purchaseAnalyticsEvents: Map<String, EventSetting> = mapOf(
    PurchaseAnalyticsEvents.ORDER_CREATION_START to onlyLitresEvents,
    PurchaseAnalyticsEvents.ORDER_CREATION_ERROR to onlyLitresEvents,
    PurchaseAnalyticsEvents.ORDER_CREATION_SUCCESS to onlyLitresEvents,
    PurchaseAnalyticsEvents.PAYMENT_FRAME_OPENED to onlyLitresEvents,
    PurchaseAnalyticsEvents.PAYMENT_METHOD_CHANGED to onlyLitresEvents,
    PurchaseAnalyticsEvents.BONUSES_GETTING_ERROR to onlyLitresEvents,
    PurchaseAnalyticsEvents.BONUSES_GETTING_SUCCESS to onlyLitresEvents,
    PurchaseAnalyticsEvents.ORDER_CONFIRMATION_START to onlyLitresEvents,
    PurchaseAnalyticsEvents.ORDER_CONFIRMATION_ERROR to onlyLitresEvents,
    PurchaseAnalyticsEvents.ORDER_CONFIRMATION_SUCCESS to onlyLitresEvents,
    PurchaseAnalyticsEvents.ORDER_PAYMENT_WAITING_CANCELLATION to onlyLitresEvents,
    PurchaseAnalyticsEvents.ORDER_PAYMENT_FORM_LOADING_START to onlyLitresEvents,
    PurchaseAnalyticsEvents.ORDER_PAYMENT_FORM_LOADING_FINISH to onlyLitresEvents,
    PurchaseAnalyticsEvents.ORDER_PAYMENT_FAIL to onlyLitresEvents,
    PurchaseAnalyticsEvents.ORDER_PAYMENT_SUCCESS to onlyLitresEvents,
    PurchaseAnalyticsEvents.ORDER_ISSUANCE_FAIL to onlyLitresEvents,
    PurchaseAnalyticsEvents.ORDER_ISSUANCE_SUCCESS to onlyLitresEvents,
    PurchaseAnalyticsEvents.IN_APP_PURCHASE_START_FAIL to onlyLitresEvents,
    PurchaseAnalyticsEvents.IN_APP_PURCHASE_SUCCESS to onlyLitresEvents,
    PurchaseAnalyticsEvents.IN_APP_PURCHASE_FAIL to onlyLitresEvents,
    PurchaseAnalyticsEvents.ORDER_ISSUED_IN_BACKGROUND to onlyLitresEvents,
)
