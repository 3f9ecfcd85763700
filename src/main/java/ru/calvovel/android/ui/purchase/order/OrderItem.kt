/*
 * Root of order list rows; each carries its OrderItemType.
 */
package ru.calvovel.android.ui.purchase.order

sealed class OrderItem(val type: OrderItemType)
