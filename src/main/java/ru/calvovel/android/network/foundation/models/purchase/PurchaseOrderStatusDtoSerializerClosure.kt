/*
 * Hand-built property reference to PurchaseOrderStatusDto.value, described by property name and
 * JVM getter signature.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlin.jvm.internal.PropertyReference1Impl

object PurchaseOrderStatusDtoSerializerClosure : PropertyReference1Impl(
    PurchaseOrderStatusDto::class.java,
    "value",
    "getValue()Ljava/lang/String;",
    0
) {
    /**
     * Any receiver other than a PurchaseOrderStatusDto, null included, fails the cast and throws.
     */
    override fun get(receiver: Any?): Any? = (receiver as PurchaseOrderStatusDto).value
}
