package ru.calvovel.android.ui.purchase.done

/**
 * Three kinds of row shown once an order is done.
 */
enum class OrderDoneItemType {
    TITLE, BOOK, BOOKS
}
