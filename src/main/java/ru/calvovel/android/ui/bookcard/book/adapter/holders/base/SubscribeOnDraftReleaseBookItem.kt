/*
 * Single shared row item of type SUBSCRIBE_ON_DRAFT_RELEASE, carrying no data.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

object SubscribeOnDraftReleaseBookItem : BookItem(BookItemType.SUBSCRIBE_ON_DRAFT_RELEASE)
