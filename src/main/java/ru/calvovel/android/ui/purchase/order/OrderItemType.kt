/*
 * Lists the four kinds of row an OrderItem may have.
 */
package ru.calvovel.android.ui.purchase.order

enum class OrderItemType {
    PaymentType,
    BooksTitle,
    Book,
    Summary
}
