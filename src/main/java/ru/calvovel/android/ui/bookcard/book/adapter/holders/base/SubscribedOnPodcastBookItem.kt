/*
 * Row item of type SUBSCRIBE_ON_PODCAST with a mutable isSubscr flag that defaults to false.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class SubscribedOnPodcastBookItem(
    var isSubscr: Boolean = false
) : BookItem(BookItemType.SUBSCRIBE_ON_PODCAST)
