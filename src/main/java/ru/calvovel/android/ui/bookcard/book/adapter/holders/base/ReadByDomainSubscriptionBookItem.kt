/*
 * Row item of type READ_BY_DOMAIN_SUBSCRIPTION that holds only an isAudio flag.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class ReadByDomainSubscriptionBookItem(
    val isAudio: Boolean
) : BookItem(BookItemType.READ_BY_DOMAIN_SUBSCRIPTION)
