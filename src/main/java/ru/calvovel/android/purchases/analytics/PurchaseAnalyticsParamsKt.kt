/*
 * Shared analytics key names, reached from Java through the PurchaseAnalyticsParamsKt class.
 */
@file:JvmName("PurchaseAnalyticsParamsKt")

package ru.calvovel.android.purchases.analytics

const val ALTERNATIVE_PAYMENTS_AVAILABILITY = "alternative_payments_availability_server"

const val REQUEST_COUNTER = "request_counter"

const val IS_PURCHASE_BLOCKED_BY_ERROR = "is_purchase_blocked_by_error"
