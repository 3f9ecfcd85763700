package ru.calvovel.android.network.foundation.models.common

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to ArtStatus.number, used by the ArtStatus serializer.
object ArtStatusSerializerClosure : PropertyReference1Impl(ArtStatus::class.java, "number", "getNumber()I", 0) {
    /**
     * Casts the receiver without a check; any non-ArtStatus receiver throws ClassCastException.
     */
    override fun get(receiver: Any?): Any {
        return (receiver as ArtStatus).number
    }
}
