/*
 * A single shared order-list row that heads the books section.
 */
package ru.calvovel.android.ui.purchase.order

object BooksTitleItem : OrderItem(OrderItemType.BooksTitle)
