package ru.calvovel.android.checkout.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

@Deprecated(message = "Использовать PurchaseItemDomain")
@Serializable
@Parcelize
sealed class CheckoutItem : Parcelable {

    @Serializable
    @Parcelize
    sealed class Product : CheckoutItem() {

        @Serializable
        @Parcelize
        sealed class OneTime : Product() {

            @Serializable
            @Parcelize
            sealed class Art : OneTime() {

                /**
                 * inappData is skipped by both serialization and parcelling, so after either round
                 * trip it comes back as its default null. The default is what lets decoding build
                 * a Book without it.
                 */
                @Serializable
                data class Book(
                    val checkoutId: String,
                    val artId: Long,
                    val linkedTtsBookId: Long? = null,
                    val basePrice: Float,
                    val finalPrice: Float,
                    val title: String,
                    @Transient
                    @IgnoredOnParcel
                    val inappData: InAppDataDomain? = null,
                    @Deprecated("Новый id присваивается в PaymentOptionsRepositoryImpl, надо разобраться")
                    val purchaseSetId: Int? = null,
                    val purchaseOrder: PurchaseOrderDomain? = null,
                    val artType: AnalyticArtType?,
                ) : Art()

                /**
                 * A plain class, not a data class, so equality is by identity, unlike Book.
                 */
                @Serializable
                class Tts(
                    val checkoutId: String,
                    val artId: Long,
                    val linkedBookId: Long,
                    @Deprecated("Может быть 0")
                    val basePrice: Float,
                    @Deprecated("Может быть 0")
                    val finalPrice: Float,
                    val title: String,
                    val purchaseSetId: Int? = null,
                    val purchaseOrder: PurchaseOrderDomain? = null,
                    val artType: AnalyticArtType?,
                ) : Art() {

                    @Transient
                    val inappData: InAppDataDomain? = null
                }
            }
        }
    }

}
