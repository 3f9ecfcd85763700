package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.requestorder.domain.model.PurchaseOrderDomain

@Parcelize
@Serializable
sealed class CheckoutItem : Parcelable {

    @Parcelize
    @Serializable
    sealed class Product : CheckoutItem() {

        @Parcelize
        @Serializable
        sealed class Renewable : Product() {

            /**
             * Nullable because a renewal can be bought without a book in context.
             */
            abstract val contextBookId: Long?
            abstract val tariffId: Int
            abstract val monthCount: Int
            abstract val classId: Int
            abstract val campaign: Campaign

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
