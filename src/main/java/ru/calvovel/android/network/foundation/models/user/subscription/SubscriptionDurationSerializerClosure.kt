/*
 * Exposes SubscriptionDuration.value as a reflective property reference, with one shared instance
 * held in the companion object.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to SubscriptionDuration.value, used by its serializer
class SubscriptionDurationSerializerClosure : PropertyReference1Impl(
    SubscriptionDuration::class.java,
    "value",
    "getValue()I",
    0
) {
    /**
     * The receiver is cast unchecked, so passing anything other than a SubscriptionDuration throws
     * ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as SubscriptionDuration).value

    companion object {
        @JvmField
        val instance = SubscriptionDurationSerializerClosure()
    }
}
