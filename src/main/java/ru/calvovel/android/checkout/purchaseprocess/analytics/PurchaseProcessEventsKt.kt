/*
 * Maps each PurchaseProcessEvents name to its EventSetting, and all seventeen names share the same
 * setting. The map is a top-level val, so it is built once when the file's facade class
 * initialises. JvmName keeps the Java class name as PurchaseProcessEventsKt, not the default
 * PurchaseProcessEventsKtKt that this file name would produce.
 */
@file:JvmName("PurchaseProcessEventsKt")

package ru.calvovel.android.checkout.purchaseprocess.analytics

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * Keys reuse the constants, so renaming a constant keeps its entry in step. The click names sent
 * as literals in PurchaseProcessAnalyticsImpl are not keys here.
 */
val purchaseProcessEvents: Map<String, EventSetting> = mapOf(
    PurchaseProcessEvents.ORDER_CREATION_START to onlyLitresEvents,
    PurchaseProcessEvents.ORDER_CREATION_ERROR to onlyLitresEvents,
    PurchaseProcessEvents.ORDER_CREATION_SUCCESS to onlyLitresEvents,
    PurchaseProcessEvents.PAYMENT_FRAME_OPENED to onlyLitresEvents,
    PurchaseProcessEvents.PAYMENT_METHOD_CHANGED to onlyLitresEvents,
    PurchaseProcessEvents.BONUSES_GETTING_ERROR to onlyLitresEvents,
    PurchaseProcessEvents.BONUSES_GETTING_SUCCESS to onlyLitresEvents,
    PurchaseProcessEvents.ORDER_CONFIRMATION_START to onlyLitresEvents,
    PurchaseProcessEvents.ORDER_CONFIRMATION_ERROR to onlyLitresEvents,
    PurchaseProcessEvents.ORDER_CONFIRMATION_SUCCESS to onlyLitresEvents,
    PurchaseProcessEvents.ORDER_PAYMENT_WAITING_CANCELLATION to onlyLitresEvents,
    PurchaseProcessEvents.ORDER_PAYMENT_FORM_LOADING_START to onlyLitresEvents,
    PurchaseProcessEvents.ORDER_PAYMENT_FORM_LOADING_FINISH to onlyLitresEvents,
    PurchaseProcessEvents.ORDER_PAYMENT_FAIL to onlyLitresEvents,
    PurchaseProcessEvents.ORDER_PAYMENT_SUCCESS to onlyLitresEvents,
    PurchaseProcessEvents.ORDER_ISSUANCE_FAIL to onlyLitresEvents,
    PurchaseProcessEvents.ORDER_ISSUANCE_SUCCESS to onlyLitresEvents,
)
