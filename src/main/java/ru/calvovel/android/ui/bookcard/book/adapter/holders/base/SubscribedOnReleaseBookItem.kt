/*
 * Single shared row item of type SUBSCRIBED_ON_RELEASE, carrying no data.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

object SubscribedOnReleaseBookItem : BookItem(BookItemType.SUBSCRIBED_ON_RELEASE)
