/*
 * Progressable row of type GET_BY_BELVEREX. showPrice can be changed after creation, and isPromo
 * defaults to true.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class GetByBelverexBookItem(
    inPurchase: Boolean = false,
    var showPrice: Boolean = false,
    val isPromo: Boolean = true
) : ProgressableBookItem(inPurchase, BookItemType.GET_BY_BELVEREX)
