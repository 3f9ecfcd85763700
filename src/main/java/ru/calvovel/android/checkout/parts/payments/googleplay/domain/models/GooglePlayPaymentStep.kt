/*
 * Defines the closed set of Google Play payment steps, which can go into a Bundle through
 * Parcelable and into kotlinx serialization formats. Three steps carry the InAppPurchaseInfo they
 * act on; two carry nothing.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Being sealed and serializable lets a step be encoded polymorphically, which works only because
 * each subclass is also marked serializable.
 */
@Serializable
sealed class GooglePlayPaymentStep : Parcelable {
    @Parcelize
    @Serializable
    object GooglePlayBillingProcess : GooglePlayPaymentStep() {
        /**
         * Without this override, a plain object would print its class name plus a hash code.
         */
        override fun toString(): String = "GooglePlayPaymentStep.GooglePlayBillingProcess"
    }

    @Parcelize
    @Serializable
    object HandlingBillingResult : GooglePlayPaymentStep() {
        override fun toString(): String = "GooglePlayPaymentStep.HandlingBillingResult"
    }

    @Parcelize
    @Serializable
    data class AcknowledgingInAppPurchase(
        val purchaseInfo: InAppPurchaseInfo
    ) : GooglePlayPaymentStep() {
        /**
         * This fixed label replaces the data class toString, so purchaseInfo never shows in
         * printed output.
         */
        override fun toString(): String = "GooglePlayPaymentStep.Acknowledging"
    }

    @Parcelize
    @Serializable
    data class ConsumingInApp(
        val purchaseInfo: InAppPurchaseInfo
    ) : GooglePlayPaymentStep() {
        override fun toString(): String = "GooglePlayPaymentStep.ConsumingInapp"
    }

    @Parcelize
    @Serializable
    data class ConfirmingPurchaseOnServer(
        val purchaseInfo: InAppPurchaseInfo
    ) : GooglePlayPaymentStep() {
        override fun toString(): String = "GooglePlayPaymentStep.ConfirmingPurchaseOnServer"
    }
}
