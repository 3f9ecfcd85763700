/*
 * Single shared row item of type RELEASE_SOON, carrying no data.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

object ReleaseSoonBookItem : BookItem(BookItemType.RELEASE_SOON)
