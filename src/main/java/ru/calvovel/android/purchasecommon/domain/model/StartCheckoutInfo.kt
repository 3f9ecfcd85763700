/*
 * Describes what a checkout is started for: a balance top-up or one of several product kinds.
 * Product subtypes each carry their own identifiers, and extension and member helpers turn them
 * into a common purchase item type and a single numeric item id. Checkout code can branch on these
 * rather than on each subtype. Every concrete type is both serializable and parcelable, so the
 * description can be encoded or passed between Android components.
 */
package ru.calvovel.android.purchasecommon.domain.model

import ru.calvovel.android.core.models.purchase.PurchaseItemType
import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain

/**
 * Yields null for a top-up, because that is the only case that is not a product.
 */
fun StartCheckoutInfo.asProductOrNull() = this as? StartCheckoutInfo.Product

/**
 * An art maps to BOOK and a BriviTo item to PPD_WITH_SUBSCRIPTION. Because the when covers the
 * sealed hierarchy with no else branch, adding a Product subtype fails compilation until it is
 * mapped here.
 */
val StartCheckoutInfo.Product.purchaseItemType: PurchaseItemType
    get() = when (this) {
        is StartCheckoutInfo.Product.Art -> PurchaseItemType.BOOK
        is StartCheckoutInfo.Product.Bulk.Podcast -> PurchaseItemType.PODCAST
        is StartCheckoutInfo.Product.Bulk.Sequence -> PurchaseItemType.SEQUENCE
        is StartCheckoutInfo.Product.LitresBelverex -> PurchaseItemType.BELVEREX
        is StartCheckoutInfo.Product.LitresSubscription -> PurchaseItemType.SUBSCRIPTION
        is StartCheckoutInfo.Product.PaperBook -> PurchaseItemType.PAPER_BOOK
        is StartCheckoutInfo.Product.BriviTo -> PurchaseItemType.PPD_WITH_SUBSCRIPTION
    }

@Serializable
sealed class StartCheckoutInfo : Parcelable {
    /**
     * A top-up holds only an amount with no item behind it, so it has neither a purchase item type
     * nor an item id.
     */
    @Serializable
    @Parcelize
    data class TopUp(val sum: Float) : StartCheckoutInfo()

    @Serializable
    sealed class Product : StartCheckoutInfo() {
        abstract val title: String

        @Serializable
        @Parcelize
        data class Art(
            val artId: Long,
            override val title: String,
            val matchedArtId: Long? = null,
            val chaptersRange: String? = null,
            val isWebtoon: Boolean,
        ) : Product()

        @Serializable
        @Parcelize
        data class BriviTo(
            val artId: Long,
            val tariffId: Int,
            override val title: String,
        ) : Product()

        /**
         * Groups podcast and sequence purchases, which cover several items. A sequence lists its
         * book ids next to its own id.
         */
        @Serializable
        sealed class Bulk : Product() {

            @Serializable
            @Parcelize
            data class Podcast(
                val podcastId: Long,
                override val title: String,
            ) : Bulk()

            @Serializable
            @Parcelize
            data class Sequence(
                val sequenceId: Long,
                val booksIds: List<Long>,
                val aType: Int,
                override val title: String,
            ) : Bulk()
        }

        @Serializable
        @Parcelize
        data class LitresBelverex(
            val classId: Int,
            val tariffId: Int,
            val checkoutId: String = UUID.randomUUID().toString(),
            val basePrice: Float,
            val finalPrice: Float,
            val monthCount: Int,
            val contextBookId: Long?,
        ) : Product() {
            /**
             * Belverex, subscription and paper-book checkouts always report an empty title, so
             * any title shown for them has to come from elsewhere.
             */
            override val title: String = ""
        }

        /**
         * When no checkout id is passed, each construction draws a fresh random UUID, while copy()
         * keeps the existing id.
         */
        @Serializable
        @Parcelize
        data class LitresSubscription(
            val classId: Int,
            val tariffId: Int,
            val checkoutId: String = UUID.randomUUID().toString(),
            val basePrice: Float,
            val finalPrice: Float,
            val monthCount: Int,
            val subscriptionPlanType: SubscriptionPlanTypeDomain?,
            val contextBookId: Long?,
            val inAppName: String? = null,
        ) : Product() {
            override val title: String = ""
        }

        @Serializable
        @Parcelize
        data class PaperBook(
            val purchasePaperType: PurchasePaperType,
        ) : Product() {
            override val title: String = ""
        }

        /**
         * Chooses the identifier that names the purchased item for each subtype. Both subscription
         * kinds widen their Int class id, so classId = 3 returns 3L. Paper books defer to
         * PurchasePaperType.itemId, and a BriviTo item reports its art id.
         */
        fun getItemId() = when (this) {
            is Art -> artId
            is Bulk.Podcast -> podcastId
            is Bulk.Sequence -> sequenceId
            is LitresSubscription -> classId.toLong()
            is LitresBelverex -> classId.toLong()
            is PaperBook -> purchasePaperType.itemId
            is BriviTo -> artId
        }
    }
}
