/*
 * Single shared row item of type PREORDERED, with no fields of its own.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

object PreorderedBookItem : BookItem(BookItemType.PREORDERED)
