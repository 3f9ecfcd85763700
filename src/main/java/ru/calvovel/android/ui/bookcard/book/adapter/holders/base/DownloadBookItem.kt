/*
 * Shared stateless row of type DOWNLOAD that carries no data.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

object DownloadBookItem : BookItem(BookItemType.DOWNLOAD)
