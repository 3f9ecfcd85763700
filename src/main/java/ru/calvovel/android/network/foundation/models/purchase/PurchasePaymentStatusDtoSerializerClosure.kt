/*
 * Hand-built property reference to PurchasePaymentStatusDto.value, described by property name and
 * JVM getter signature.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlin.jvm.internal.PropertyReference1Impl

object PurchasePaymentStatusDtoSerializerClosure : PropertyReference1Impl(
    PurchasePaymentStatusDto::class.java,
    "value",
    "getValue()Ljava/lang/String;",
    0
) {
    /**
     * Any receiver other than a PurchasePaymentStatusDto, null included, fails the cast and
     * throws.
     */
    override fun get(receiver: Any?): Any? = (receiver as PurchasePaymentStatusDto).value
}
