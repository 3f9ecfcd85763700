package ru.calvovel.android.network.foundation.models.user.subscription

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to UserSubscriptionType::value, used by the type's serializer
object UserSubscriptionTypeSerializerClosure : PropertyReference1Impl(
    UserSubscriptionType::class.java,
    "value",
    "getValue()Ljava/lang/String;",
    0
) {
    /**
     * Casts the receiver unchecked, so anything other than a UserSubscriptionType throws
     * ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as UserSubscriptionType).value
}
