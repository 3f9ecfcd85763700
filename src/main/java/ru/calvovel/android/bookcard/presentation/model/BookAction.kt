/*
 * Models each book action as an immutable value under one sealed interface, so a when over
 * BookAction must handle every direct case. Review and quote actions share nested interfaces that
 * expose their id, so a handler can match the whole group first and then read reviewId or quoteId
 * without knowing the exact action.
 */
package ru.calvovel.android.bookcard.presentation.model

import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewListItemType
import ru.calvovel.android.core.models.artfiles.AdditionalMaterial
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionItemType

sealed interface BookAction {

    /**
     * Like every action here it is a data class, so two actions with equal fields compare equal.
     */
    data class CancelLibraryRequest(val bookId: Long) : BookAction

    data class EnableArtNotificationsClick(
        val artId: Long,
        val artType: NotificationSubscriptionItemType,
    ) : BookAction

    data class DisableArtNotificationClick(
        val artId: Long,
        val artType: NotificationSubscriptionItemType,
    ) : BookAction

    /**
     * This interface is not sealed, so a when over its subtypes alone needs an else branch, while
     * matching BookAction by ReviewAction still counts as exhaustive.
     */
    interface ReviewAction : BookAction {

        val reviewId: Long

        data class Dislike(override val reviewId: Long) : ReviewAction

        data class RemoveDislike(override val reviewId: Long) : ReviewAction

        data class Like(override val reviewId: Long) : ReviewAction

        data class RemoveLike(override val reviewId: Long) : ReviewAction

        data class Complain(override val reviewId: Long) : ReviewAction

        /**
         * Hide is the only review action with more than the id: it also carries userId, isReply
         * and the list item type, and all of them take part in equality.
         */
        data class Hide(
            override val reviewId: Long,
            val userId: Long,
            val isReply: Boolean,
            val reviewListItemType: ReviewListItemType,
        ) : ReviewAction

    }

    /**
     * Quote ids are strings while review ids are Long, so code keyed on one group's id cannot take
     * the other's.
     */
    interface QuoteAction : BookAction {

        val quoteId: String

        data class ExpandQuote(override val quoteId: String) : QuoteAction

        data class OnQuoteClick(override val quoteId: String) : QuoteAction

        data class DislikeQuote(override val quoteId: String) : QuoteAction

        data class RemoveQuoteDislike(override val quoteId: String) : QuoteAction

        data class LikeQuote(override val quoteId: String) : QuoteAction

        data class RemoveQuoteLike(override val quoteId: String) : QuoteAction

        /**
         * ShareQuote is the only quote action that carries text along with its id.
         */
        data class ShareQuote(
            override val quoteId: String,
            val text: String,
        ) : QuoteAction
    }

    data class AdditionalMaterialClick(val additionMaterial: AdditionalMaterial) : BookAction
}
