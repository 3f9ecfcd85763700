/*
 * Builds at most one notification subscription prompt for the book card. `create` walks a `when`
 * whose first true branch adds a single `NotificationItem` with the book's `hubId`, an info text
 * id and an art type from `resolveItemType`. Every unsubscribed branch requires that
 * `subscribedToNotifications` matches neither the on nor the off value. Any book whose field
 * matches one of those values lands in the last branch.
 */
package ru.calvovel.android.bookcard.domain.creator

import java.util.Locale
import ru.calvovel.android.bookcard.presentation.ui.recycler.notification.NotificationItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionItemType
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionType
import ru.calvovel.android.notificationsubscription.domain.model.mapToDto
import ru.calvovel.android.strings.R

class NotificationBlockCreator {

    fun create(bookInfo: DetailedBookDomain): List<DelegateAdapterItem> {
        val items = mutableListOf<DelegateAdapterItem>()

        // Branch order sets priority. An `available` value of 2 or 6 wins over draft, draft over
        // podcast, and podcast over webtoon when several apply to one book.
        when {
            bookInfo.available != null && (bookInfo.available == 2 || bookInfo.available == 6) && !isNotificationSubscriptionValue(
                bookInfo.subscribedToNotifications
            ) -> {
                items.add(
                    NotificationItem(
                        bookId = bookInfo.hubId,
                        isSubscribed = false,
                        infoTextId = R.string.book_card_subscribe_on_release_info,
                        artType = bookInfo.resolveItemType()
                    )
                )
            }

            bookInfo.available != null && bookInfo.isDraft && !isNotificationSubscriptionValue(bookInfo.subscribedToNotifications) -> {
                items.add(
                    NotificationItem(
                        bookId = bookInfo.hubId,
                        isSubscribed = false,
                        infoTextId = R.string.book_card_subscribe_on_draft_info_short,
                        artType = bookInfo.resolveItemType()
                    )
                )
            }

            bookInfo.isPodcast && !isNotificationSubscriptionValue(bookInfo.subscribedToNotifications) -> {
                items.add(
                    NotificationItem(
                        bookId = bookInfo.hubId,
                        isSubscribed = false,
                        infoTextId = R.string.book_card_subscribe_on_podcast_info,
                        artType = bookInfo.resolveItemType()
                    )
                )
            }

            bookInfo.isWebtoon && !isNotificationSubscriptionValue(bookInfo.subscribedToNotifications) -> {
                items.add(
                    NotificationItem(
                        bookId = bookInfo.hubId,
                        isSubscribed = false,
                        infoTextId = R.string.book_card_subscribe_to_webtoons,
                        artType = bookInfo.resolveItemType()
                    )
                )
            }

            // Reached whenever the field matches the on or the off value. No earlier branch can
            // match then, because each one requires the opposite.
            isNotificationSubscriptionValue(bookInfo.subscribedToNotifications) -> {
                items.add(
                    NotificationItem(
                        bookId = bookInfo.hubId,
                        isSubscribed = true,
                        infoTextId = if (bookInfo.available != null && bookInfo.isDraft && isNotificationSubscriptionValue(
                                bookInfo.subscribedToNotifications
                            )
                        ) {
                            R.string.book_card_subscribe_on_draft_info_short
                        } else {
                            0
                        },
                        artType = bookInfo.resolveItemType()
                    )
                )
            }
        }

        return items
    }

    /**
     * Checks run in a fixed order, so a book that is both soon in market and a draft resolves to
     * `PREORDER`. A book matching none of the flags resolves to `UNSUPPORTED`.
     */
    private fun DetailedBookDomain.resolveItemType() = when {
        isSoonInMarket -> NotificationSubscriptionItemType.PREORDER
        isDraft -> NotificationSubscriptionItemType.DRAFT
        isPodcast -> NotificationSubscriptionItemType.PODCAST
        isWebtoon -> NotificationSubscriptionItemType.WEBTOON
        else -> NotificationSubscriptionItemType.UNSUPPORTED
    }

    companion object {

        /**
         * Compares the raw string with the lowercased string form of the on and the off DTO
         * values. The lowercasing uses `Locale.ROOT`, so the comparison does not depend on the
         * device language.
         */
        private fun isNotificationSubscriptionValue(value: String?): Boolean {
            return value == NotificationSubscriptionType.SUBSCRIBED_NOTIFICATIONS_ON.mapToDto().toString().lowercase(Locale.ROOT) ||
                    value == NotificationSubscriptionType.SUBSCRIBED_NOTIFICATIONS_OFF.mapToDto().toString().lowercase(Locale.ROOT)
        }
    }
}
