package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.calvovel.android.checkout.domain.model.CheckoutItem.Product.InappData
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.purchasecommon.domain.model.PurchasePaperType

/**
 * A sealed class representing a purchase item in the domain.
 */
@Serializable
@Parcelize
sealed class PurchaseItemDomain : Parcelable {
    /**
     * A common product that can be purchased.
     */
    @Serializable
    @Parcelize
    sealed class Product : PurchaseItemDomain() {
        /**
         * A kind of product which is being purchased only once
         *
         * @property inAppData in-app purchase data, kept out of serialization and parcels.
         */
        @Serializable
        @Parcelize
        sealed class OneTime : Product() {
            abstract val inAppData: InappData?

            /**
             * A purchase of an object which would be marked as purchased once the transaction is successful.
             */
            @Serializable
            @Parcelize
            sealed class Art : OneTime() {
                // Shared by Book, Webtoon, WebtoonChapter and TtsGift, so code matching on Art can
                // read the ID without knowing the subtype; for WebtoonChapter it holds the
                // chapter's ID rather than the webtoon's.
                abstract val artId: Long

                /**
                 * A purchase of a book.
                 *
                 * @property artId ID of the purchased book.
                 * @property inAppData in-app purchase data, kept out of serialization and parcels.
                 */
                @Serializable
                @Parcelize
                data class Book(
                    override val artId: Long,
                    @Transient
                    @IgnoredOnParcel
                    override val inAppData: InappData? = null,
                ) : Art()

                /**
                 * A purchase of a webtoon.
                 *
                 * @property artId ID of the purchased webtoon.
                 * @property chaptersRange webtoon chapters range.
                 * @property inAppData in-app purchase data, kept out of serialization and parcels.
                 */
                @Serializable
                @Parcelize
                data class Webtoon(
                    override val artId: Long,
                    @Transient
                    @IgnoredOnParcel
                    override val inAppData: InappData? = null,
                    val chaptersRange: String,
                ) : Art()

                /**
                 * A purchase of a webtoon chapter.
                 *
                 * @property artId ID of the purchased chapter.
                 * @property inAppData in-app purchase data, kept out of serialization and parcels.
                 */
                @Serializable
                @Parcelize
                data class WebtoonChapter(
                    override val artId: Long,
                    @Transient
                    @IgnoredOnParcel
                    override val inAppData: InappData? = null,
                ) : Art()

                /**
                 * A purchase of a tts book as a gift.
                 *
                 * @property artId ID of the purchased book.
                 * @property inAppData in-app purchase data, kept out of serialization and parcels.
                 */
                @Serializable
                @Parcelize
                data class TtsGift(
                    override val artId: Long,
                    @Transient
                    @IgnoredOnParcel
                    override val inAppData: InappData? = null,
                ) : Art()
            }

            /**
             * A purchase of either a series of audio or text books, or a podcast collection.
             */
            @Serializable
            @Parcelize
            sealed class Bulk : OneTime() {

                /**
                 * A purchase of either a series of audio or text books.
                 *
                 * @property aType type of [seriesId], can be text or audio.
                 * @property seriesId ID of the purchased book series.
                 */
                @Serializable
                @Parcelize
                sealed class Series : Bulk() {

                    /**
                     * Text and Audio both carry aType even though the subclass already tells text
                     * from audio, so the two can disagree; nothing here checks that they match.
                     */
                    abstract val aType: Int
                    abstract val seriesId: Long

                    /**
                     * A purchase of a series of text books.
                     *
                     * @property aType type of [seriesId], can be text or audio.
                     * @property seriesId ID of the purchased book series.
                     * @property inAppData in-app purchase data, kept out of serialization and parcels.
                     */
                    @Serializable
                    @Parcelize
                    data class Text(
                        override val aType: Int,
                        override val seriesId: Long,
                        @Transient
                        @IgnoredOnParcel
                        override val inAppData: InappData? = null,
                    ) : Series()

                    /**
                     * A purchase of a series of audio books.
                     *
                     * @property aType type of [seriesId], can be text or audio.
                     * @property seriesId ID of the purchased book series.
                     * @property inAppData in-app purchase data, kept out of serialization and parcels.
                     */
                    @Serializable
                    @Parcelize
                    data class Audio(
                        override val aType: Int,
                        override val seriesId: Long,
                        @Transient
                        @IgnoredOnParcel
                        override val inAppData: InappData? = null,
                    ) : Series()
                }

                /**
                 * A purchase of podcast collection
                 *
                 * @property podcastCollectionId ID of the purchased podcast collection.
                 * @property inAppData in-app purchase data, kept out of serialization and parcels.
                 */
                @Serializable
                @Parcelize
                data class PodcastCollection(
                    val podcastCollectionId: Long,
                    @Transient
                    @IgnoredOnParcel
                    override val inAppData: InappData? = null,
                ) : Bulk()
            }

            /**
             * A purchase of a paper book.
             *
             * @property purchaseType Paper book purchase scheme and metadata.
             */
            @Serializable
            @Parcelize
            data class PaperBook(
                val purchaseType: PurchasePaperType,
            ) : OneTime() {
                // Paper books carry no in-app purchase data.
                override val inAppData: InappData?
                    get() = null
            }

            /**
             * A hybrid purchase of a book combined with a subscription tariff.
             *
             * @property inAppData in-app purchase data, kept out of serialization and parcels.
             * @property artId ID of the purchased book.
             * @property tariffId ID of the subscription tariff.
             */
            @Serializable
            @Parcelize
            data class BriviTo(
                val artId: Long,
                val tariffId: Int,
                @Transient
                @IgnoredOnParcel
                override val inAppData: InappData? = null,
            ) : OneTime()
        }

        /**
         * A kind of product which is renewable.
         *
         * @property contextBookId ID of a context book / product for the subscription / belverex.
         * @property tariffId ID of the purchased product.
         * @property duration Duration of the purchased subscription / belverex.
         */
        @Serializable
        @Parcelize
        sealed class Renewable : Product() {

            /**
             * Nullable because a subscription or belverex can be bought without a context book;
             * null is a valid value and must not be treated as a missing field.
             */
            abstract val contextBookId: Long?
            abstract val tariffId: Int
            /**
             * Serialized and parcelled as a plain Int with no unit attached; both Belverex and
             * Subscription carry it unchanged, so any conversion belongs to the code that reads
             * it.
             */
            abstract val duration: Int

            /**
             * A purchase of an belverex.
             *
             * @property contextBookId ID of a context book / product for the subscription / belverex.
             * @property tariffId ID of the purchased product.
             * @property duration Duration of the purchased subscription / belverex.
             */
            @Serializable
            @Parcelize
            data class Belverex(
                override val tariffId: Int,
                override val contextBookId: Long?,
                override val duration: Int,
            ) : Renewable()

            /**
             * A purchase of a subscription.
             *
             * @property contextBookId ID of a context book / product for the subscription / belverex.
             * @property tariffId ID of the purchased product.
             * @property duration Duration of the purchased subscription / belverex.
             * @property subscriptionPlanType Type of subscription plan.
             * @property inappData in-app purchase data, kept out of serialization and parcels.
             */
            @Serializable
            @Parcelize
            data class Subscription(
                override val tariffId: Int,
                override val contextBookId: Long?,
                val subscriptionPlanType: SubscriptionPlanTypeDomain?,
                override val duration: Int,
                @Transient
                @IgnoredOnParcel
                val inappData: InappData? = null,
            ) : Renewable()

        }
    }

    /**
     * A special type of purchase which does not grant ownership of any object.
     */
    @Serializable
    @Parcelize
    data object TopUp : PurchaseItemDomain()
}

/**
 * The when has no else branch, so adding a new PurchaseItemDomain subtype fails compilation here
 * until it is mapped to an art id or null.
 */
val PurchaseItemDomain.artIdOrNull: Long? get() = when (this) {
    is PurchaseItemDomain.Product.OneTime.Art -> artId
    is PurchaseItemDomain.Product.OneTime.PaperBook -> purchaseType.artId
    is PurchaseItemDomain.Product.OneTime.BriviTo -> artId

    PurchaseItemDomain.TopUp,
    is PurchaseItemDomain.Product.OneTime.Bulk,
    is PurchaseItemDomain.Product.Renewable -> null
}
