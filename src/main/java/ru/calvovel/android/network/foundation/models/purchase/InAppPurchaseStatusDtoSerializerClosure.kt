/*
 * Gives reflective property-reference access to InAppPurchaseStatusDto.value through a singleton
 * object whose get casts its receiver and then reads the property.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to InAppPurchaseStatusDto.value.
object InAppPurchaseStatusDtoSerializerClosure : PropertyReference1Impl(
    InAppPurchaseStatusDto::class.java,
    "value",
    "getValue()Ljava/lang/String;",
    0
) {
    /**
     * A null receiver, or one of any other type, makes the cast throw.
     */
    override fun get(receiver: Any?): Any? = (receiver as InAppPurchaseStatusDto).value
}
