/*
 * Describes what a checkout is started for: either a Product to buy or a TopUp carrying a sum.
 * Every type is serializable with kotlinx.serialization and can be passed between Android
 * components as a Parcelable. The Product branch gives every product a title and a Long itemId,
 * and an extension maps each product to a PurchaseItemType. asProductOrNull narrows a general
 * checkout request to that branch so callers can reach these shared values.
 */
package ru.calvovel.android.purchasecommon.models

import ru.calvovel.android.core.models.purchase.PurchaseItemType
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import java.util.UUID

/**
 * Returns null for TopUp, the only direct subtype outside Product.
 */
fun StartCheckoutInfo.asProductOrNull() = (this as? StartCheckoutInfo.Product)

/**
 * Belverex and subscription products both map to SUBSCRIPTION, so callers keyed on the item type
 * cannot tell them apart.
 */
val StartCheckoutInfo.Product.purchaseItemType: PurchaseItemType
    get() = when (this) {
        is StartCheckoutInfo.Product.Art -> PurchaseItemType.BOOK

        is StartCheckoutInfo.Product.Bulk.Podcast -> PurchaseItemType.PODCAST
        is StartCheckoutInfo.Product.Bulk.Sequence -> PurchaseItemType.SEQUENCE

        is StartCheckoutInfo.Product.LitresBelverex,
        is StartCheckoutInfo.Product.LitresSubscription -> PurchaseItemType.SUBSCRIPTION
    }

@Serializable
sealed class StartCheckoutInfo : Parcelable {

    @Serializable
    sealed class Product : StartCheckoutInfo() {
        /**
         * Every product must supply a title; the subscription and belverex variants fix it to an
         * empty string.
         */
        abstract val title: String
        /**
         * Exhaustive over every concrete Product subtype, so adding a subtype fails compilation
         * until it is mapped here. Subscription and belverex ids are Int classIds widened to
         * Long.
         */
        val itemId: Long
            get() = when (this) {
                is Art -> this.artId
                is Bulk.Podcast -> this.podcastId
                is Bulk.Sequence -> this.sequenceId
                is LitresSubscription -> this.classId.toLong()
                is LitresBelverex -> this.classId.toLong()
            }

        @Serializable
        @Parcelize
        data class Art(
            val artId: Long,
            override val title: String
        ) : Product()

        @Serializable
        sealed class Bulk : Product() {
            @Serializable
            @Parcelize
            data class Podcast(
                val podcastId: Long,
                override val title: String
            ) : Bulk()

            /**
             * itemId and purchaseItemType use sequenceId alone, so booksIds is not reflected in
             * either.
             */
            @Serializable
            @Parcelize
            data class Sequence(
                val sequenceId: Long,
                val booksIds: List<Long>,
                val aType: Int,
                override val title: String
            ) : Bulk()
        }

        /**
         * Because of the UUID default, two instances built with equal other fields are unequal
         * under data-class equality unless the same checkoutId is passed in; Parcelize writes it
         * as a constructor property, so a parcelled copy keeps the generated id.
         */
        @Serializable
        @Parcelize
        data class LitresSubscription(
            val classId: Int,
            val checkoutId: String = UUID.randomUUID().toString(),
            val basePrice: Float,
            val finalPrice: Float,
            val monthCount: Int,
            val subscriptionPlanType: SubscriptionPlanTypeDomain?,
            val contextBookId: Long?
        ) : Product() {
            /**
             * Not a constructor property, so it is left out of the parcel and comes back as the
             * same empty string when the object is rebuilt.
             */
            @IgnoredOnParcel
            override val title: String = ""
        }

        @Serializable
        @Parcelize
        data class LitresBelverex(
            val classId: Int
        ) : Product() {
            /**
             * Same fixed empty title as the subscription variant, also kept out of the parcel.
             */
            @IgnoredOnParcel
            override val title: String = ""
        }
    }

    /**
     * TopUp has neither a title nor an itemId, since both are defined only on Product.
     */
    @Serializable
    @Parcelize
    data class TopUp(
        val sum: Float
    ) : StartCheckoutInfo()

}
