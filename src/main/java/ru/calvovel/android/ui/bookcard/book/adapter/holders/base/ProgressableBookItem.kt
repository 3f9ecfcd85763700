/*
 * Open base item that adds a mutable inPurchase flag to whichever row type the subclass passes in.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

open class ProgressableBookItem(
    var inPurchase: Boolean,
    type: BookItemType
) : BookItem(type)
