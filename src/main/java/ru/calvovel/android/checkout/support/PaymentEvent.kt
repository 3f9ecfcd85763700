package ru.calvovel.android.checkout.support

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import ru.calvovel.android.core.models.purchase.PaymentMethodDomain

@Serializable
@Parcelize
data class PaymentEvent(
    val userId: Long,
    val steps: List<String>,
    val paymentMethod: PaymentMethodDomain,
    val type: CheckoutType,
    val paymentStatus: PaymentStatus,
) : Parcelable {
    /**
     * Builds the support text: a leading blank line, then the checkout type, user id and payment
     * method, each step on its own line, and finally the completion flag with no trailing newline.
     */
    fun infoForSupport() = buildString {
        appendLine()
        appendLine(type.description)
        appendLine("user id: $userId")
        appendLine("payment method: ${paymentMethod.description}")
        steps.forEach {
            appendLine(it)
        }
        append("payment complete: ${paymentStatus is PaymentStatus.Success}")
        if (paymentStatus is PaymentStatus.Failure) {
            // The reason stays on the flag's line, giving for example "payment complete: false,
            // reason: ..."; Success adds nothing after the flag.
            append(", reason: ${(paymentStatus as PaymentStatus.Failure).reason}")
        }
    }

    // Intentionally empty; use infoForSupport() for a readable description
    override fun toString(): String = ""

    /**
     * Success is a singleton, so callers test it with "is" rather than comparing fields.
     */
    @Serializable
    @Parcelize
    sealed class PaymentStatus : Parcelable {
        @Serializable
        @Parcelize
        object Success : PaymentStatus()

        @Serializable
        @Parcelize
        data class Failure(
            val reason: String
        ) : PaymentStatus()
    }
}
