/*
 * Shared stateless row of type MEGAFON_PAY_BY_CLICK_TERMS that holds no data.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

object MegafonPayByClickTermsBookItem : BookItem(BookItemType.MEGAFON_PAY_BY_CLICK_TERMS)
