/*
 * Wraps one BookMainInfo as an order-list row of type Book.
 */
package ru.calvovel.android.ui.purchase.order

import ru.calvovel.android.core.models.BookMainInfo

class BookItem(val book: BookMainInfo) : OrderItem(OrderItemType.Book)
