/*
 * Defines the sealed set of effects a checkout-product creation flow can emit. Preparing effects
 * ask for book details, book checks, podcast episodes or refreshes, or describe a subscription
 * offer. The item effects carry a ready book, podcast or sequence, and UnhandledCase pairs a state
 * with a message. Several toString overrides print only identifiers instead of whole domain
 * objects.
 */
package ru.calvovel.android.checkout.parts.create.product.domain.models

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.purchasecommon.domain.model.StartCheckoutInfo

/**
 * Effects for creating checkout product processing
 */
sealed interface CreateCheckoutProductEffect {

    /**
     * Preparing effects
     */
    sealed interface Preparing : CreateCheckoutProductEffect {
        data class PrepareBookDetails(val bookId: Long) : Preparing
        data class CheckBooks(val books: List<BookInfoDomain>) : Preparing {
            // Only the book ids are printed
            override fun toString(): String =
                "CreateCheckoutProductEffect.Preparing.CheckBooks(books=${books.map { it.hubId }})"
        }
        /**
         * Like CheckBooks, only the book's hubId is logged, not the whole BookInfoDomain.
         */
        data class GetPodcastEpisodes(val book: BookInfoDomain) : Preparing {
            override fun toString(): String =
                "CreateCheckoutProductEffect.Preparing.GetPodcastEpisodes(bookId=${book.hubId})"
        }
        data class RefreshBooks(val sequenceId: Long) : Preparing
        data class RefreshPodcasts(val collectionId: Long) : Preparing
        /**
         * Both prices are Float, so finalPrice and basePrice are kept side by side. The plan type,
         * context book and in-app name may be null.
         */
        data class LitresSubscription(
            val classId: Int,
            val checkoutId: String,
            val basePrice: Float,
            val finalPrice: Float,
            val monthCount: Int,
            val subscriptionPlanType: SubscriptionPlanTypeDomain?,
            val contextBookId: Long?,
            val tariffId: Int,
            val inAppName: String?,
        ) : Preparing
        /**
         * Same fields as LitresSubscription except it has no subscriptionPlanType or inAppName.
         */
        data class LitresBelverex(
            val classId: Int,
            val checkoutId: String,
            val basePrice: Float,
            val finalPrice: Float,
            val monthCount: Int,
            val contextBookId: Long?,
            val tariffId: Int,
        ) : Preparing
    }

    /**
     * toString leaves out chaptersRange. Two items for one book with different ranges log the same
     * text, though equals still tells them apart.
     */
    data class BookCheckoutItem(val bookDetailedInfo: DetailedBookDomain, val chaptersRange: String?) : CreateCheckoutProductEffect {
        override fun toString(): String = "CreateCheckoutProductEffect.BookCheckoutItem(bookId=${bookDetailedInfo.hubId})"
    }

    data class PodcastCheckoutItem(
        val podcastId: Long,
        val title: String,
        val podcastEpisodes: List<Long>
    ) : CreateCheckoutProductEffect

    data class SequenceCheckoutItem(
        val sequence: StartCheckoutInfo.Product.Bulk.Sequence
    ) : CreateCheckoutProductEffect

    /**
     * Carries both the state and the message so the unmatched pair can be inspected.
     */
    data class UnhandledCase(val state: CreateCheckoutProductState, val msg: CreateCheckoutProductMsg) : CreateCheckoutProductEffect
}
