package ru.calvovel.android.ui.purchase.done

/**
 * The kinds of row shown once an order is done.
 */
enum class OrderDoneItemType {
    TITLE, BOOK, BOOKS, CARD, LITRES_SUBSCRIPTION, LITRES_BELVEREX
}
