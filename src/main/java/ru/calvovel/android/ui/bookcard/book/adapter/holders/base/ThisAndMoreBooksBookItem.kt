/*
 * Single shared row item of type THIS_AND_MORE_BOOKS, carrying no data.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

object ThisAndMoreBooksBookItem : BookItem(BookItemType.THIS_AND_MORE_BOOKS)
