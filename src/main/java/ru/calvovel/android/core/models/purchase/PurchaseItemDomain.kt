/*
 * Defines a sealed hierarchy of purchasable items. Each leaf carries only the ids or terms that
 * identify what is bought. Every level is both kotlinx-serializable and Parcelable, so any item
 * can be encoded to a string form or passed through an Android Bundle. Callers can branch
 * exhaustively with when, first on Product versus TopUp, then on OneTime versus Renewable.
 */
package ru.calvovel.android.core.models.purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain

/**
 * Sealed polymorphic serialization and Parcelize cover only annotated classes, so every new
 * subtype must repeat both annotations.
 */
@Serializable
@Parcelize
sealed class PurchaseItemDomain : Parcelable {
    @Serializable
    @Parcelize
    sealed class Product : PurchaseItemDomain() {
        @Serializable
        @Parcelize
        sealed class OneTime : Product() {
            @Serializable
            @Parcelize
            sealed class Art : OneTime() {
                /**
                 * Declared abstract so callers can read artId from any Art without matching the
                 * concrete leaf.
                 */
                abstract val artId: Long

                @Serializable
                @Parcelize
                data class Book(
                    override val artId: Long,
                ) : Art()

                @Serializable
                @Parcelize
                data class TtsGift(
                    override val artId: Long,
                ) : Art()

                @Serializable
                @Parcelize
                data class WebtoonChapter(
                    override val artId: Long,
                ) : Art()

                /**
                 * chaptersRange is kept as an opaque String; nothing here checks or parses its
                 * format.
                 */
                @Serializable
                @Parcelize
                data class Webtoon(
                    override val artId: Long,
                    val chaptersRange: String,
                ) : Art()
            }

            @Serializable
            @Parcelize
            sealed class Bulk : OneTime() {
                @Serializable
                @Parcelize
                data class PodcastCollection(
                    val podcastCollectionId: Long,
                ) : Bulk()

                @Serializable
                @Parcelize
                sealed class Series : Bulk() {
                    /**
                     * Shared by Audio and Text, so code handling any Series can use seriesId
                     * directly.
                     */
                    abstract val seriesId: Long

                    @Serializable
                    @Parcelize
                    data class Audio(
                        override val seriesId: Long,
                    ) : Series()

                    @Serializable
                    @Parcelize
                    data class Text(
                        override val seriesId: Long,
                    ) : Series()
                }
            }

            /**
             * Unlike the other OneTime leaves, BriviTo carries a tariffId alongside its artId.
             */
            @Serializable
            @Parcelize
            data class BriviTo(
                val artId: Long,
                val tariffId: Int
            ) : OneTime()
        }

        @Serializable
        @Parcelize
        sealed class Renewable : Product() {
            /**
             * Every Renewable leaf must supply these three values, and contextBookId may be null.
             */
            abstract val tariffId: Int
            abstract val contextBookId: Long?
            abstract val duration: Int

            @Serializable
            @Parcelize
            data class Belverex(
                override val tariffId: Int,
                override val contextBookId: Long?,
                override val duration: Int,
            ) : Renewable()

            /**
             * Differs from Belverex only by the extra, nullable subscriptionPlanType.
             */
            @Serializable
            @Parcelize
            data class Subscription(
                override val tariffId: Int,
                override val contextBookId: Long?,
                override val duration: Int,
                val subscriptionPlanType: SubscriptionPlanTypeDomain?
            ) : Renewable()
        }
    }

    /**
     * TopUp is a single instance with no fields, so every top-up is equal to every other.
     */
    @Serializable
    @Parcelize
    data object TopUp : PurchaseItemDomain()
}
