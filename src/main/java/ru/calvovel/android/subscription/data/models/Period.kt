/*
 * Describes one subscription period: a month count, a class id, several Int prices, an in-app SKU
 * and a mutable selection flag that defaults to false.
 */
package ru.calvovel.android.subscription.data.models

class Period(val month: Int, val subscriptionClassId : Int, val discountPrice: Int, val price: Int, val basePrice: Int, val monthPrice: Int, val baseMonthPrice: Int, val inAppSku: String, var isSelected: Boolean = false)
