package ru.calvovel.android.network.foundation.models.common

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to [DurationTermDto.value], used by the enum's serializer.
 */
object DurationTermDtoSerializerClosure : PropertyReference1Impl(
    DurationTermDto::class.java,
    "value",
    "getValue()Ljava/lang/String;",
    0
) {
    /**
     * The cast throws ClassCastException if the receiver is not a DurationTermDto; the serializer
     * passes only enum values.
     */
    override fun get(receiver: Any?): Any? = (receiver as DurationTermDto).value
}
