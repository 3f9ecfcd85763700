/*
 * Shared stateless row of type GIFT_SALE that has no fields.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

object FriendGiftSaleBookItem : BookItem(BookItemType.GIFT_SALE)
