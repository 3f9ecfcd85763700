/*
 * Exposes reads of LibraryStatus.value as a property-reference object, with one shared instance
 * that callers reach through INSTANCE.
 */
package ru.calvovel.android.network.foundation.models.common

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to LibraryStatus.value, used by LibraryStatus.Serializer
class LibraryStatusSerializerClosure : PropertyReference1Impl(
    LibraryStatus::class.java,
    "value",
    "getValue()Ljava/lang/String;",
    0
) {
    /**
     * The cast makes any receiver that is not a LibraryStatus throw ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as LibraryStatus).value

    companion object {
        @JvmField
        val INSTANCE = LibraryStatusSerializerClosure()
    }
}
