package ru.calvovel.android.checkout.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

/**
 * Kept only so existing callers compile. New code uses PurchaseItemDomain.
 */
@Deprecated(message = "Использовать PurchaseItemDomain")
@Parcelize
@Serializable
sealed class CheckoutItem : Parcelable {

    @Parcelize
    @Serializable
    sealed class Product : CheckoutItem() {

        @Parcelize
        @Serializable
        sealed class OneTime : Product() {

            @Parcelize
            @Serializable
            sealed class Bulk : OneTime() {

               /**
                 * [Идентификатор товара для сборки заказа на книги последовательности].
                 */
                @Parcelize
                @Serializable
                data class Sequence(
                    val checkoutId: String,
                    val sequenceId: Long,
                    val aType: Int,
                    val basePrice: Float,
                    val finalPrice: Float,
                    val title: String,
                    // Neither written to the parcel nor serialized; always null after restoring.
                    @IgnoredOnParcel
                    @Transient
                    val inappData: InAppDataDomain? = null,
                    val booksIds: List<Long>,
                    val purchaseSetId: Int? = null,
                    val purchaseOrder: PurchaseOrderDomain? = null,
                ) : Bulk() {

                    /**
                     * Returns 0 because the parcel carries no file descriptors. Declaring it here
                     * overrides the default that Parcelable provides.
                     */
                    override fun describeContents(): Int {
                        return 0
                    }
                }

            }
        }

    }
}
