/*
 * Closed root of book card list items; each carries its row type.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

sealed class BookItem(val type: BookItemType)
