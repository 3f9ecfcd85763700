/*
 * Models the item a checkout screen works with as a sealed tree: one-time products, renewable
 * products, and an empty placeholder, all sharing an id, a title, a base and final price, and an
 * optional purchase order. Each type is both a Parcelable and kotlinx @Serializable, so the same
 * value can travel in an Android Parcel or be encoded. Parcelize writes only primary-constructor
 * properties, so values set in a class body are tagged @IgnoredOnParcel and are rebuilt from
 * constructor fields when an object is restored. Code that reads an item can match on the sealed
 * subtypes with an exhaustive when.
 */
package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

@Serializable
@Parcelize
sealed class CheckoutItem(
    @Transient open val discountCodeId: Int? = null
) : Parcelable {

    /**
     * Every concrete subtype must supply this id; BalancePurchase copies it from systemCartId and
     * EmptyProduct fixes it to "0".
     */
    abstract val checkoutId: String
    abstract val purchaseOrder: PurchaseOrderDomain?
    abstract val title: String
    /**
     * basePrice is the price before reductions and finalPrice the price to pay; in BalancePurchase
     * basePrice mirrors originalPrice.
     */
    abstract val basePrice: Float
    abstract val finalPrice: Float
    /**
     * These open values default to null here, so subtypes that do not override them report no
     * in-app data and no purchase set.
     */
    open val inappData: Product.InappData? = null
    open val purchaseSetId: Int? = null

    @Serializable
    @Parcelize
    sealed class Product : CheckoutItem() {

        /**
         * Holds the store product id, price, currency code and sku that an in-app item needs.
         */
        @Serializable
        @Parcelize
        data class InappData(
            val productId: String,
            val price: Float,
            val priceCurrencyCode: String,
            val skuId: String,
        ) : Parcelable

        @Serializable
        @Parcelize
        sealed class OneTime : Product() {

            @Serializable
            @Parcelize
            data class BalancePurchase(
                override val title: String,
                val artId: Int,
                val artType: AnalyticArtType?,
                override val finalPrice: Float,
                val originalPrice: Float,
                val promoshelfId: String?,
                val orderPrice: Float?,
                val systemCartId: String,
                override val purchaseOrder: PurchaseOrderDomain? = null,
            ) : OneTime() {
                /**
                 * Derived from systemCartId in the body rather than stored in the Parcel, so a
                 * restored object still gets the same id.
                 */
                @IgnoredOnParcel
                override val checkoutId = systemCartId
                @IgnoredOnParcel
                override val basePrice = originalPrice
                @IgnoredOnParcel
                override val inappData: InappData? = null
                /**
                 * quantity is a mutable body property outside the constructor, so Parcelize does
                 * not write it and an object read back from a Parcel starts again at 1.
                 */
                var quantity = 1
                /**
                 * Falls back to 0f when orderPrice is null, so an item built with orderPrice =
                 * null reports finalOriginalPrice 0f.
                 */
                @IgnoredOnParcel
                val finalOriginalPrice = orderPrice ?: 0f
            }

            @Serializable
            @Parcelize
            data class BriviTo(
                val artId: Long,
                val tariffId: Int,
                val artType: AnalyticArtType?,
                override val title: String,
                // Neither serialized nor written to the parcel.
                @Transient
                @IgnoredOnParcel
                override val inappData: InappData? = null,
                @Transient
                @IgnoredOnParcel
                override val purchaseSetId: Int? = null,
                override val basePrice: Float,
                override val finalPrice: Float,
                override val checkoutId: String,
                override val purchaseOrder: PurchaseOrderDomain? = null,
            ) : OneTime()
        }

        /**
         * Renewable adds auto-pay, pack, subscription and duplicate data on top of the product
         * fields; nearly all are nullable, and only finalOriginalPrice must be present.
         */
        @Serializable
        @Parcelize
        sealed class Renewable : Product() {
            abstract val autoPayTime: Int?
            abstract val autoPayType: String?
            abstract val duplicates: List<Renewable>?
            abstract val selectedPackName: PrivilegeMobPackDto.PrivilegeMobPackCode?
            abstract val isPackAvailable: Boolean?
            abstract val autoRenewalProduct: Boolean?
            abstract val subscriptionInfo: SubscriptionInfo?
            abstract val autoRenewal: Boolean?
            abstract val icon: String?
            abstract val packInfo: PackInfo?
            abstract val finalOriginalPrice: Float

            /**
             * Describes a pack: how many books and months it covers and its prices before and
             * after reduction.
             */
            @Serializable
            @Parcelize
            data class PackInfo(
                val name: String,
                val includedBooksQtty: Int,
                val monthsQtty: Int,
                val originalPrice: Float,
                val finalPrice: Float,
            ) : Parcelable

            /**
             * quantity here is a constructor var with default 1, so unlike BalancePurchase it is
             * kept in the Parcel and in encoded data.
             */
            @Serializable
            @Parcelize
            data class SubProduct(
                override val productTitle: String,
                override val renewableType: String?,
                override val renewableSubscriptionType: SubscriptionType,
                override val mobPackCode: String,
                override val archiveType: String?,
                override val archiveValue: String?,
                override val trialDays: Int?,
                override val trialPrice: Int? = null,
                override val allowedPaymentMethods: List<PaymentMethodDomain>,
                override val isSelectedPayment: Boolean,
                override val tariffId: Int,
                override val penaltyRate: Int,
                override val relatedArtsCount: Int,
                override val purchaseSetId: Int? = null,
                override val promoPeriodDays: Int? = null,
                override val checkoutId: String,
                override val orderId: String,
                override val finalPrice: Float,
                override val purchaseOrder: PurchaseOrderDomain?,
                val type: String?,
                val discountDays: Int? = null,
                val currentPromoDaysBalance: Int? = null,
                val currentSubscriptionId: Int? = null,
                val isAllowsUseBonuses: Boolean? = null,
                val isTrialActivated: Boolean,
                val isAvailable: Boolean,
                val customError: CustomError? = null,
                override var quantity: Int = 1,
                override val icon: String? = null,
                override val packInfo: PackInfo? = null,
                override val discountCodeId: Int? = null,
                override val selectedPackName: PrivilegeMobPackCode? = null,
                override val isPackAvailable: Boolean? = null,
                override val autoRenewal: Boolean? = null,
                override val duplicates: List<SubProduct>? = null,
                override val originalParentId: String? = null,
                override val originalProductId: Int? = null,
                override val autoRenewalProduct: Boolean? = null,
                override val subscriptionInfo: SubscriptionInfo? = null,
                override val autoPayType: String? = null,
                override val autoPayTime: Int? = null,
                override val weeklyHeavyBookCount: Int? = null,
            ) : SubscribePaidProduct()
        }
    }

    @Serializable
    @Parcelize
    sealed class Empty : CheckoutItem() {
        @Serializable
        @Parcelize
        data object EmptyProduct : Empty() {
            @IgnoredOnParcel
            override val checkoutId = "0"
            @IgnoredOnParcel
            override val basePrice = 0f
            @IgnoredOnParcel
            override val finalPrice = 0f
            @IgnoredOnParcel
            override val purchaseOrder = null
            @IgnoredOnParcel
            override val title: String = ""
        }
    }
}
