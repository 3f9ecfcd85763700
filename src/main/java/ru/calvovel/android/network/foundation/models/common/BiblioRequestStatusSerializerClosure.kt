package ru.calvovel.android.network.foundation.models.common

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to [BiblioRequestStatus.value], used by the enum's serializer.
 */
object BiblioRequestStatusSerializerClosure : PropertyReference1Impl(
    BiblioRequestStatus::class.java,
    "value",
    "getValue()Ljava/lang/String;",
    0
) {
    /**
     * The cast throws ClassCastException if the receiver is not a BiblioRequestStatus; the
     * serializer passes only enum values.
     */
    override fun get(receiver: Any?): Any? = (receiver as BiblioRequestStatus).value
}
