package ru.calvovel.android.checkout.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

@Deprecated("\u0418\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c PurchaseItemDomain")
@Parcelize
@Serializable
sealed class CheckoutItem : Parcelable {

    /**
     * Abstract attributes of a checkout item.
     */
    abstract val checkoutId: String
    abstract val basePrice: Float
    abstract val finalPrice: Float
    /**
     * Null means no purchase order is attached to this item.
     */
    abstract val purchaseOrder: PurchaseOrderDomain?

    /**
     * Product branch for actual sellable items.
     */
    @Parcelize
    @Serializable
    sealed class Product : CheckoutItem() {

        /**
         * Renewable products (e.g., subscriptions).
         */
        @Parcelize
        @Serializable
        sealed class Renewable : Product() {

            abstract val campaign: Campaign
            abstract val classId: Int
            /**
             * Nullable, so a renewable item may have no book context.
             */
            abstract val contextBookId: Long?
            abstract val monthCount: Int
            abstract val tariffId: Int

            /**
             * campaign defaults to Campaign.Belverex and purchaseOrder to null, so callers can
             * leave both out; the other fields have no default and must be given.
             */
            @Parcelize
            @Serializable
            data class LitresBelverex(
                override val checkoutId: String,
                override val basePrice: Float,
                override val finalPrice: Float,
                override val classId: Int,
                override val campaign: Campaign = Campaign.Belverex,
                override val monthCount: Int,
                override val contextBookId: Long?,
                override val purchaseOrder: PurchaseOrderDomain? = null,
                override val tariffId: Int,
            ) : Renewable()
        }
    }
}
