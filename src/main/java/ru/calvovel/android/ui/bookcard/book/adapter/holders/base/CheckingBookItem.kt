/*
 * Shared stateless row of type CHECKING that has no fields of its own.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

object CheckingBookItem : BookItem(BookItemType.CHECKING)
