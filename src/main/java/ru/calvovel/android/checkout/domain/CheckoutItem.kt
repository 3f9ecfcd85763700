/*
 * Models every kind of item that can go through checkout as one sealed tree: one-time products for
 * a single art or a bulk set of books, renewable subscriptions, and balance top-ups. Each class is
 * marked for kotlinx serialization and uses the Parcelable contract, so an item can be sent as
 * JSON or through Android bundles. Play Billing data is kept in InappData, which has neither
 * marker. The properties that hold it are therefore excluded from both encodings and come back as
 * null after a restore. Code that needs it must attach it again after decoding.
 */
package ru.calvovel.android.checkout.domain

import android.os.Parcelable
import com.android.billingclient.api.ProductDetails
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain

@Serializable
@Parcelize
sealed class CheckoutItem : Parcelable {

    /**
     * Common key for every item, including top-ups; nothing here checks that it is unique.
     */
    abstract val checkoutId : String

    @Serializable
    @Parcelize
    sealed class Product : CheckoutItem() {

        /**
         * Compared with finalPrice by LitresSubscription.hasDiscount; both are plain floats with
         * no currency attached.
         */
        abstract val basePrice : Float
        abstract val finalPrice : Float


        @Serializable
        @Parcelize
        sealed class OneTime : Product() {

            abstract val title : String

            /**
             * Only present in memory: Transient and IgnoredOnParcel drop it, and a decoded or
             * unparcelled item gets the default null.
             */
            abstract val inappData : InappData?
            abstract val purchaseSetId: Int?

            @Serializable
            @Parcelize
            sealed class Art : OneTime() {

                abstract val artId: Long

                // linkedTtsBookId is optional here, while Tts requires its linkedBookId, so a book
                // can exist without a paired audio edition.
                @Serializable
                data class Book(
                    override val checkoutId: String,
                    override val artId: Long,
                    val linkedTtsBookId : Long? = null,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    @Transient
                    @IgnoredOnParcel
                    override val inappData: InappData? = null,
                    override val purchaseSetId: Int? = null,
                ) : Art() {

                    /**
                     * Prints only identifiers and inappData; prices, title and linkedTtsBookId are
                     * omitted. InappData.toString prints just its name, so ProductDetails never
                     * ends up in logs.
                     */
                    override fun toString(): String {
                        return "CheckoutItem.Product.OneTime.Art.Book(checkoutId=$checkoutId, artId=$artId, inappData=$inappData)"
                    }
                }

                @Serializable
                data class Tts(
                    override val checkoutId: String,
                    override val artId: Long,
                    val linkedBookId: Long,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    @Transient
                    @IgnoredOnParcel
                    override val inappData: InappData? = null,
                    override val purchaseSetId: Int? = null,
                ) : Art() {

                    override fun toString(): String {
                        return "CheckoutItem.Product.OneTime.Art.Tts(checkoutId=$checkoutId, artId=$artId, linkedBook=$linkedBookId, inappData=$inappData)"
                    }
                }
            }

            @Serializable
            @Parcelize
            sealed class Bulk : OneTime() {

                /**
                 * Books covered by the bulk purchase; there is no default, so callers must pass a
                 * list, which may be empty.
                 */
                abstract val booksIds: List<Long>

                @Serializable
                data class Podcast(
                    override val checkoutId: String,
                    val podcastId: Long,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    @Transient
                    @IgnoredOnParcel
                    override val inappData: InappData? = null,
                    override val booksIds: List<Long>,
                    override val purchaseSetId: Int? = null,
                ) : Bulk() {

                    override fun toString(): String {
                        return "CheckoutItem.Product.OneTime.Bulk.Podcast(checkoutId=$checkoutId, podcastId=$podcastId, inappData=$inappData, booksIds=$booksIds)"
                    }
                }

                /**
                 * toString below leaves out aType, the prices and the title.
                 */
                @Serializable
                data class Sequence(
                    override val checkoutId: String,
                    val sequenceId: Long,
                    val aType: Int,
                    override val basePrice: Float,
                    override val finalPrice: Float,
                    override val title: String,
                    @Transient
                    @IgnoredOnParcel
                    override val inappData: InappData? = null,
                    override val booksIds: List<Long>,
                    override val purchaseSetId: Int? = null,
                ) : Bulk() {

                    override fun toString(): String {
                        return "CheckoutItem.Product.OneTime.Bulk.Sequence(checkoutId=$checkoutId, sequenceId=$sequenceId, inappData=$inappData, booksIds=$booksIds)"
                    }
                }

            }
        }

        @Serializable
        @Parcelize
        sealed class Renewable : Product() {

            /**
             * The campaign defaults to Campaign.LitresSubscription when the caller does not pass
             * one.
             */
            @Serializable
            @Parcelize
            data class LitresSubscription(
                override val checkoutId: String,
                override val basePrice: Float,
                override val finalPrice: Float,
                val classId: Int,
                val campaign: Campaign = Campaign.LitresSubscription,
                val monthCount: Int,
                val contextBookId: Long?,
                val subscriptionPlanType: SubscriptionPlanTypeDomain?
            ) : Renewable() {

                /**
                 * Strictly greater, for example base 399 and final 299 give true, while equal
                 * prices give false.
                 */
                fun hasDiscount() = basePrice > finalPrice
                /**
                 * Exact float equality with 1f, so a finalPrice of 1.0 gives true but 0.99 or 1.01
                 * gives false.
                 */
                fun isFirstMonthFree() = finalPrice == 1f

                /**
                 * Unlike the one-time items, the printed name has no CheckoutItem path prefix, but
                 * every field is included.
                 */
                override fun toString(): String {
                    return "LitresSubscription(checkoutId=$checkoutId, basePrice=$basePrice, finalPrice=$finalPrice, classId=$classId, campaign=$campaign, monthCount=$monthCount, contextBookId=$contextBookId, subscriptionPlanType=$subscriptionPlanType)"
                }
            }

            /**
             * Carries only the prices and classId, with no campaign, duration or plan type.
             */
            @Serializable
            @Parcelize
            data class LitresBelverex(
                override val checkoutId: String,
                override val basePrice: Float,
                override val finalPrice: Float,
                val classId: Int
            ) : Renewable() {
                override fun toString(): String {
                    return "LitresBelverex(checkoutId=$checkoutId, basePrice=$basePrice, finalPrice=$finalPrice, classId=$classId)"
                }
            }
        }

        /**
         * Has no serialization or parcel marker, which is why every inappData property above must
         * be excluded from both encodings.
         */
        data class InappData(
            val name: String,
            val formattedPrice: String,
            val priceValue: Long,
            val currencyCode: String,
            val productDetails: ProductDetails
        ) {
            /**
             * Returns only the product name, which keeps the large ProductDetails object out of
             * string output.
             */
            override fun toString(): String {
                return name
            }

            /**
             * Copies price fields from the one-time offer; the `!!` throws NullPointerException
             * when the details have no one-time offer, as with a subscription product. priceValue
             * is in micros, so a price of 1.99 is stored as 1990000.
             */
            constructor(name: String, productDetails: ProductDetails) : this(
                name,
                productDetails.oneTimePurchaseOfferDetails!!.formattedPrice,
                productDetails.oneTimePurchaseOfferDetails!!.priceAmountMicros,
                productDetails.oneTimePurchaseOfferDetails!!.priceCurrencyCode,
                productDetails
            )
        }
    }

    /**
     * Needs only an amount and the checkout key; it carries no base or final price because it is
     * not a Product.
     */
    @Serializable
    data class TopUp(
        override val checkoutId: String,
        val sum: Float,
    )  : CheckoutItem()
}
