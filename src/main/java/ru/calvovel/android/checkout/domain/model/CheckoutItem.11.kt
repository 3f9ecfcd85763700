package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.requestorder.domain.model.PurchaseOrderDomain

/**
 * Serializable and Parcelable together, so every subtype must be registered with the serializer
 * and be parcelable to cross process or storage boundaries.
 */
@Serializable
sealed class CheckoutItem : Parcelable {

    abstract val checkoutId: String

    abstract val purchaseOrder: PurchaseOrderDomain?

    @Serializable
    sealed class Product : CheckoutItem() {

        @Serializable
        sealed class Renewable : Product() {

            @Parcelize
            @Serializable
            data class LitresSubscription(
                override val checkoutId: String,
                val basePrice: Float,
                val finalPrice: Float,
                val classId: Int,
                val campaign: Campaign = Campaign.entries.first(),
                val monthCount: Int,
                val contextBookId: Long?,
                override val purchaseOrder: PurchaseOrderDomain? = null,
                val subscriptionPlanType: SubscriptionPlanTypeDomain?,
                val tariffId: Int
            ) : Renewable()
        }
    }

    @Parcelize
    @Serializable
    data class TopUp(
        override val checkoutId: String,
        override val purchaseOrder: PurchaseOrderDomain? = null,
        val sum: Float
    ) : CheckoutItem()

}
