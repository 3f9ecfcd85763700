package ru.calvovel.android.network.foundation.models.purchase

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to OtpCheckStatusDto.value, used by the status serializer
object OtpCheckStatusDtoSerializerClosure : PropertyReference1Impl(
    OtpCheckStatusDto::class.java,
    "value",
    "getValue()Ljava/lang/String;",
    0
) {
    /**
     * Unchecked cast: any receiver other than OtpCheckStatusDto throws ClassCastException, and
     * null fails too despite the nullable parameter.
     */
    override fun get(receiver: Any?): Any? = (receiver as OtpCheckStatusDto).value
}
