/*
 * Models payment systems as a sealed hierarchy of serializable singletons: one standalone object
 * and three grouped under Polish. Each object overrides toString with a fixed label, so its string
 * form does not depend on the class name.
 */
package ru.calvovel.android.purchasecommon.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class UrlPaymentSystem: Parcelable {

    @Serializable
    @Parcelize
    object MegafonPayByClick : UrlPaymentSystem() {
        /**
         * Uses the object's own name, while the Polish objects use upper snake case.
         */
        override fun toString(): String = "MegafonPayByClick"
    }

    @Serializable
    @Parcelize
    sealed class Polish : UrlPaymentSystem() {

        @Serializable
        object Dotpay : Polish() {
            override fun toString(): String = "DOTPAY"
        }

        @Serializable
        object Przelewy24 : Polish() {
            override fun toString(): String = "PRZELEWY_24"
        }

        @Serializable
        object Fasterpay : Polish() {
            override fun toString(): String = "FASTERPAY"
        }
    }
}
