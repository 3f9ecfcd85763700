/*
 * Exposes CartStatus.value as a reflective property reference through one shared INSTANCE.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to CartStatus.value
class CartStatusSerializerClosure : PropertyReference1Impl(CartStatus::class.java, "value", "getValue()Ljava/lang/String;", 0) {
    /**
     * The cast throws when the receiver is null or not a CartStatus.
     */
    override fun get(receiver: Any?): Any? = (receiver as CartStatus).value

    companion object {
        @JvmField
        val INSTANCE = CartStatusSerializerClosure()
    }
}
