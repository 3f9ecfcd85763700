/*
 * Defines the sealed hierarchy of payable checkout items, which can be stored with
 * kotlinx.serialization and passed between Android components as a Parcelable. Every class down to
 * the leaves carries both annotations, so each concrete item can travel in either form. Bulk items
 * list the grouped content IDs themselves in booksIds. Single one-time items instead fill booksIds
 * from their own ID in the class body, skipped by both formats, so the list is rebuilt whenever an
 * instance is constructed, including on decode, and cannot drift from the ID it mirrors.
 */
package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import java.util.Locale
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

/**
 * Represents a model of a single item that needs to be paid.
 */
@Serializable
@Parcelize
sealed class CheckoutItem : Parcelable {

    /**
     * Represents a model of a single item that needs to be paid.
     */
    @Serializable
    @Parcelize
    sealed class Product : CheckoutItem() {

        /**
         * Represents a model of a single item that needs to be paid only once.
         */
        @Serializable
        @Parcelize
        sealed class OneTime : Product() {

            /**
             * Represents a model of grouped items for the one time purchase (at once)
             */
            @Serializable
            @Parcelize
            sealed class Bulk : OneTime() {

                /**
                 * Represents a model of grouped podcasts for the one time purchase (at once)
                 */
                @Serializable
                @Parcelize
                class Podcast internal constructor(
                    override val checkoutId: String,
                    val podcastId: Long,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    // Neither serialized nor written to the parcel
                    @Transient
                    @IgnoredOnParcel
                    override val inappData: InappData? = null,
                    override val booksIds: List<Long>,
                    override val purchaseSetId: Int? = null,
                    override val purchaseOrder: PurchaseOrderDomain? = null
                ) : Bulk() {
                    /**
                     * Formats finalPrice with two decimals, so a finalPrice of 99.9
                     * renders as "99.90"; a value such as 100.0 renders as "100.00", and 99.99
                     * renders as "99.99".
                     */
                    override val preparedPrice: String
                        get() = "${String.format(Locale.ROOT, "%.2f", finalPrice)} ${withoutProceedText(title)}"
                }

                /**
                 * Represents a model of grouped books in the series for the one time purchase (at once)
                 */
                @Serializable
                @Parcelize
                data class Sequence internal constructor(
                    override val checkoutId: String,
                    val sequenceId: Long,
                    val aType: Int,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    // Neither serialized nor written to the parcel
                    @Transient
                    @IgnoredOnParcel
                    override val inappData: InappData? = null,
                    override val booksIds: List<Long>,
                    override val purchaseSetId: Int? = null,
                    override val purchaseOrder: PurchaseOrderDomain? = null
                ) : Bulk() {
                    /**
                     * Replaces the generated data-class string. It prints only checkoutId,
                     * sequenceId, inappData and booksIds, leaving out aType, both prices, title,
                     * purchaseSetId and purchaseOrder. inappData still appears here even though it
                     * is neither serialized nor parceled, so after a round trip it prints as null.
                     */
                    override fun toString(): String =
                        "CheckoutItem.Product.OneTime.Bulk.Sequence(checkoutId=$checkoutId, sequenceId=$sequenceId, inappData=$inappData, booksIds=$booksIds)"
                }

                /**
                 * Represents a model of a user's top up
                 */
                @Serializable
                @Parcelize
                class TopUp(
                    override val checkoutId: String,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    override val inappData: InappData? = null,
                    override val booksIds: List<Long> = listOf(),
                    override val purchaseOrder: PurchaseOrderDomain? = null
                ) : Bulk()
            }

            /**
             * Represents a model of a book
             */
            @Serializable
            @Parcelize
            data class Book(
                override val checkoutId: String,
                val wrappedBookId: Long,
                val aType: Int,
                override val basePrice: Float,
                override val finalPrice: Float,
                override val title: String,
                override val inappData: InappData?,
                val contentId: String,
                override val purchaseOrder: PurchaseOrderDomain?
            ) : OneTime() {
                /**
                 * Derived from wrappedBookId rather than taken as an argument, so a Book always
                 * reports exactly one ID, for example wrappedBookId 42 gives [42]. The property is
                 * excluded from both formats and recomputed from wrappedBookId by the initializer.
                 * As a body property it also plays no part in the generated equals, hashCode or
                 * copy.
                 */
                @IgnoredOnParcel
                @Transient
                override val booksIds: List<Long> = listOf(wrappedBookId)
            }

            /**
             * Represents a model of an audiobook
             */
            @Serializable
            @Parcelize
            data class Audiobook(
                override val checkoutId: String,
                val bookId: Long,
                override val basePrice: Float,
                override val finalPrice: Float,
                override val title: String,
                override val inappData: InappData?,
                val contentId: String,
                override val purchaseOrder: PurchaseOrderDomain?,
                override val bookSequenceStatus: BookSequenceStatus? = null
            ) : OneTime() {
                /**
                 * Mirrors bookId as a one-element list and is rebuilt on construction, the same
                 * way as Book. bookSequenceStatus is the only optional constructor argument here,
                 * and it defaults to null.
                 */
                @IgnoredOnParcel
                @Transient
                override val booksIds: List<Long> = listOf(bookId)
            }

            /**
             * A single paid podcast episode that records both its own ID and the ID of the podcast
             * it belongs to.
             */
            @Serializable
            @Parcelize
            data class PodcastEpisode(
                override val checkoutId: String,
                val podcastEpisodeId: Long,
                override val basePrice: Float,
                override val finalPrice: Float,
                override val title: String,
                override val inappData: InappData?,
                override val purchaseOrder: PurchaseOrderDomain?,
                val parentPodcastId: Long,
                val contentId: String
            ) : OneTime() {
                /**
                 * Holds the episode's own ID, not parentPodcastId, so episode 7 of podcast 3
                 * reports [7].
                 */
                @IgnoredOnParcel
                @Transient
                override val booksIds: List<Long> = listOf(podcastEpisodeId)
            }

            /**
             * A single paid story item identified by id, together with the ID of its parent story.
             */
            @Serializable
            @Parcelize
            data class StoryPurchase(
                override val checkoutId: String,
                val id: Long,
                override val basePrice: Float,
                override val finalPrice: Float,
                override val title: String,
                override val inappData: InappData?,
                override val purchaseOrder: PurchaseOrderDomain?,
                val parentStoryId: Long,
                val contentId: String
            ) : OneTime() {
                /**
                 * Built from id, not parentStoryId, and recreated on every construction instead of
                 * being read from the stored form.
                 */
                @IgnoredOnParcel
                @Transient
                override val booksIds: List<Long> = listOf(id)
            }

            /**
             * A playlist bought as one item. Apart from the shared fields, its only identifier is
             * playlistId.
             */
            @Serializable
            @Parcelize
            data class Playlist(
                override val checkoutId: String,
                val playlistId: Long,
                override val basePrice: Float,
                override val finalPrice: Float,
                override val title: String,
                override val inappData: InappData?,
                override val purchaseOrder: PurchaseOrderDomain?
            ) : OneTime() {
                /**
                 * The playlist's own ID stands in as the single booksIds entry.
                 */
                @IgnoredOnParcel
                @Transient
                override val booksIds: List<Long> = listOf(playlistId)
            }

            /**
             * A coin purchase with no content ID. Unlike Bulk.Podcast and Bulk.Sequence, inappData
             * here is a required constructor argument without a Transient marker, so it is written
             * by both serialization and parceling.
             */
            @Serializable
            @Parcelize
            data class Coins(
                override val checkoutId: String,
                override val basePrice: Float,
                override val finalPrice: Float,
                override val title: String,
                override val inappData: InappData?,
                override val purchaseOrder: PurchaseOrderDomain?
            ) : OneTime() {
                /**
                 * Always empty, since a coin purchase points at no content. Being derived, it
                 * needs no value from the stored form.
                 */
                @IgnoredOnParcel
                @Transient
                override val booksIds: List<Long> = listOf()
            }

            /**
             * Its constructor is internal, so only code in the same module can create a
             * TariffPlan. Like Coins, it carries no content ID.
             */
            @Serializable
            @Parcelize
            data class TariffPlan internal constructor(
                override val checkoutId: String,
                override val basePrice: Float,
                override val finalPrice: Float,
                override val title: String,
                override val inappData: InappData?,
                override val purchaseOrder: PurchaseOrderDomain?
            ) : OneTime() {
                /**
                 * Always empty, with the same effect as the listOf() used by Coins.
                 */
                @IgnoredOnParcel
                @Transient
                override val booksIds: List<Long> = emptyList()
            }
        }
    }

}
