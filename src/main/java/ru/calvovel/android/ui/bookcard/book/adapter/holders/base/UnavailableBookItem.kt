/*
 * Single shared row item of type UNAVAILABLE, carrying no data.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

object UnavailableBookItem : BookItem(BookItemType.UNAVAILABLE)
