/*
 * Single shared row item of type LIBRARY_REQUEST, carrying no data.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

object RequestLibraryBookItem : BookItem(BookItemType.LIBRARY_REQUEST)
