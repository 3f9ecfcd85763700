/*
 * A hand-built property reference that reads the value string of a SecondaryActionTypeRemote
 * through one shared instance.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to SecondaryActionTypeRemote::value
class SecondaryActionTypeRemoteSerializerClosure : PropertyReference1Impl(
    SecondaryActionTypeRemote::class.java,
    "value",
    "getValue()Ljava/lang/String;",
    0
) {
    /**
     * A receiver of any other type throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as SecondaryActionTypeRemote).value

    companion object {
        /**
         * Exposed to Java as a static field.
         */
        @JvmField
        val INSTANCE = SecondaryActionTypeRemoteSerializerClosure()
    }
}
