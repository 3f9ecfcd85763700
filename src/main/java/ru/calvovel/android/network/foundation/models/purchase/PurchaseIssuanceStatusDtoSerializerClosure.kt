/*
 * Supplies a reflective reference to a status DTO's string value, shared as one prebuilt instance.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to PurchaseIssuanceStatusDto.value, used by its serializer.
class PurchaseIssuanceStatusDtoSerializerClosure : PropertyReference1Impl(PurchaseIssuanceStatusDto::class.java, "value", "getValue()Ljava/lang/String;", 0) {
    companion object {
        /**
         * JvmField exposes the shared instance as a plain static field with no getter.
         */
        @JvmField
        val instance = PurchaseIssuanceStatusDtoSerializerClosure()
    }

    override fun get(receiver: Any?): Any? {
        // Any receiver other than a PurchaseIssuanceStatusDto, null included, makes this cast
        // throw.
        return (receiver as PurchaseIssuanceStatusDto).value
    }
}
