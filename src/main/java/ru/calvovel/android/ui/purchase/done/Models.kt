/*
 * Defines a negative float sentinel, -1, for a purchase price.
 */
package ru.calvovel.android.ui.purchase.done

internal const val UNKNOWN_PURCHASE_PRICE = -1f
