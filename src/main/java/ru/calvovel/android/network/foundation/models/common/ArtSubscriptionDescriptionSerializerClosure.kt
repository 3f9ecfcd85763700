package ru.calvovel.android.network.foundation.models.common

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to ArtSubscriptionDescription.value, used by the ArtSubscriptionDescription serializer.
object ArtSubscriptionDescriptionSerializerClosure : PropertyReference1Impl(ArtSubscriptionDescription::class.java, "value", "getValue()Ljava/lang/String;", 0) {
    /**
     * Casts without checking, then returns the string value the serializer writes for this
     * description.
     */
    override fun get(receiver: Any?): Any {
        return (receiver as ArtSubscriptionDescription).value
    }
}
