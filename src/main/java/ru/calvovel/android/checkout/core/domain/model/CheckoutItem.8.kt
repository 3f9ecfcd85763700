package ru.calvovel.android.checkout.core.domain.model

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import android.os.Parcelable
import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

/**
 * Deprecated in favour of PurchaseItemDomain, so new code should model purchases with that type
 * instead.
 */
@Deprecated("Использовать PurchaseItemDomain")
@Serializable
@Parcelize
sealed class CheckoutItem : Parcelable {

    abstract val checkoutId: String

    /**
     * Both concrete subtypes default this to null, so an item can be created before any purchase
     * order exists.
     */
    abstract val purchaseOrder: PurchaseOrderDomain?

    @Serializable
    @Parcelize
    sealed class Product : CheckoutItem() {

        // Sealed, so a when over Renewable must cover every subscription kind and fails to compile
        // when one is added.
        @Serializable
        @Parcelize
        sealed class Renewable : Product() {
            @Parcelize
            @Serializable
            data class LitresSubscription(
                override val checkoutId: String,
                val basePrice: Float,
                val finalPrice: Float,
                val classId: Int,
                val campaign: Campaign,
                val monthCount: Int,
                val contextBookId: Long?,
                override val purchaseOrder: PurchaseOrderDomain? = null,
                val subscriptionPlanType: SubscriptionPlanTypeDomain?,
                val tariffId: Int
            ) : Renewable()
        }

    }

    /**
     * A top-up carries only an amount and no product data.
     */
    @Serializable
    data class TopUp(
        override val checkoutId: String,
        override val purchaseOrder: PurchaseOrderDomain? = null,
        val sum: Float
    ) : CheckoutItem()
}
