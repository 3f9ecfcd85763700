package ru.calvovel.android.network.foundation.models.common

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to ArtType.number, used by the ArtType serializer.
object ArtTypeSerializerClosure : PropertyReference1Impl(ArtType::class.java, "number", "getNumber()I", 0) {
    /**
     * Casts the receiver without a check; any non-ArtType receiver throws ClassCastException.
     */
    override fun get(receiver: Any?): Any {
        return (receiver as ArtType).number
    }
}
