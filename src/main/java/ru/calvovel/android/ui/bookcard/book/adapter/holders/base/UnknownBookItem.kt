/*
 * Single shared row item of type UNKNOWN, carrying no data.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

object UnknownBookItem : BookItem(BookItemType.UNKNOWN)
