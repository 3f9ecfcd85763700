/*
 * Exposes SubscriptionPurchaseOrigin.value as a reflective property reference, with one shared
 * instance held in the companion object.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to SubscriptionPurchaseOrigin.value, used by its serializer
class SubscriptionPurchaseOriginSerializerClosure : PropertyReference1Impl(
    SubscriptionPurchaseOrigin::class.java,
    "value",
    "getValue()I",
    0
) {
    /**
     * The receiver is cast unchecked, so any other type throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as SubscriptionPurchaseOrigin).value

    companion object {
        @JvmField
        val instance = SubscriptionPurchaseOriginSerializerClosure()
    }
}
