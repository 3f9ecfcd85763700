/*
 * Single shared row item of type READ, carrying no data.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

object ReadBookItem : BookItem(BookItemType.READ)
