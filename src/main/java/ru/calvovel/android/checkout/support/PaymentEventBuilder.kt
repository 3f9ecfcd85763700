package ru.calvovel.android.checkout.support

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.model.getAllPurchasedIds
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.asArtForPurchase
import java.util.Objects

/**
 * A builder class for constructing instances of [PaymentEvent].
 *
 * This class is responsible for creating a [PaymentEvent] with the specified parameters.
 *
 * @property userId The ID of the user making the payment.
 * @property paymentMethod The payment method domain object.
 * @property type The type of checkout (purchase or top-up).
 * @property steps The list of steps involved in the payment process.
 *
 */
@Parcelize
@Serializable
data class PaymentEventBuilder(
    val userId: Long,
    val paymentMethod: PaymentMethodDomain,
    val type: CheckoutType,
    val steps: List<String>,
) : Parcelable {

    /**
     * Constructs a [PaymentEventBuilder] from a [CheckoutSum].
     *
     * Extracts the userId and the checkout type; the list of steps starts empty.
     *
     * @param checkoutSum The CheckoutSum object with all payment details.
     * @param paymentMethod The payment method used for the transaction.
     */
    constructor(
        checkoutSum: CheckoutSum,
        paymentMethod: PaymentMethodDomain,
    ) : this(
        userId = checkoutSum.userPaymentInfo.userId,
        paymentMethod = paymentMethod,
        type = when (checkoutSum) {
            is CheckoutSum.Product -> CheckoutType.Purchase(checkoutSum.checkoutItem.getAllPurchasedIds())
            is CheckoutSum.TopUp -> CheckoutType.TopUp(checkoutSum.price, checkoutSum.userPaymentInfo.currencyCode)
        },
        steps = emptyList()
    )

    /**
     * Constructor that initializes a [PaymentEventBuilder] based on user and purchase details.
     *
     * This secondary constructor facilitates creating a [PaymentEventBuilder] instance directly
     * from the essential information related to a user and their purchase.
     *
     * @param userId The unique identifier of the user initiating the purchase.
     * @param purchaseOrder The details of the user's purchase order.
     * @param paymentMethod The payment method used for the transaction.
     */
    constructor(
        userId: Long,
        purchaseOrder: PurchaseOrderDomain,
        paymentMethod: PaymentMethodDomain,
    ) : this(
        userId = userId,
        paymentMethod = paymentMethod,
        type = CheckoutType.Purchase(purchaseOrder.calculation.positions.asArtForPurchase().mapNotNull { it?.artId }),
        steps = listOf()
    )

    /**
     * Adds a new step to the payment process.
     *
     * @param info The step information to be added.
     * @return A new [PaymentEventBuilder] instance with the added step, or this instance
     * if the step equals the last one.
     */
    fun addStep(info: String): PaymentEventBuilder {
        // Only consecutive duplicates are dropped: adding "a", "a", "b", "a" yields [a, b, a], so
        // a step that recurs after another step is still recorded.
        if (steps.isEmpty() || steps.last() != info) {
            // The builder is immutable; callers must keep the returned instance, since the
            // receiver's steps never change.
            return copy(steps = steps + info)
        }

        // Returning the same instance lets callers compare by reference to see that a repeated
        // step was ignored.
        return this
    }

    /**
     * Marks the payment event as a success and builds the final [PaymentEvent].
     *
     * @return A [PaymentEvent] representing a successful payment.
     */
    fun success() = PaymentEvent(
        userId = userId,
        type = type,
        steps = steps,
        paymentMethod = paymentMethod,
        paymentStatus = PaymentEvent.PaymentStatus.Success
    )

    /**
     * Marks the payment event as a failure with a specified reason and builds the final [PaymentEvent].
     *
     * @param reason The message describing the failure reason.
     * @return A [PaymentEvent] representing a failed payment.
     */
    fun failure(reason: String) = PaymentEvent(
        userId = userId,
        type = type,
        steps = steps,
        paymentMethod = paymentMethod,
        paymentStatus = PaymentEvent.PaymentStatus.Failure(reason)
    )

    // Steps are not part of equality.
    override fun equals(other: Any?): Boolean {
        // Two builders that differ only in recorded steps compare equal, so a builder stays the
        // same key in sets or maps as steps are added.
        if (other is PaymentEventBuilder) {
            // Equality relies on PaymentMethodDomain and CheckoutType supplying value equality;
            // the data-class equals is replaced here.
            return userId == other.userId && paymentMethod == other.paymentMethod && type == other.type
        }
        return false
    }

    /**
     * Hashes the same three fields as equals so equal builders always share a hash code; adding
     * steps never changes it.
     */
    override fun hashCode(): Int = Objects.hash(userId, paymentMethod, type)

    /**
     * Returns an empty string, so logging or string templates of a builder never expose userId,
     * payment method or steps.
     */
    override fun toString(): String = ""
}
