/*
 * Single shared row item of type SUBSCRIBED_ON_DRAFT_RELEASE, carrying no data.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

object SubscribedOnDraftReleaseBookItem : BookItem(BookItemType.SUBSCRIBED_ON_DRAFT_RELEASE)
