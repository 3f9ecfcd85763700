/*
 * Reflective property reference whose get casts the receiver to UpdateEvents and returns its
 * value; the companion shares one instance.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to [UpdateEvents.value], used by the serializer of [UpdateEvents].
 */
class UpdateEventsSerializerClosure : PropertyReference1Impl(UpdateEvents::class.java, "value", "getValue()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        // A receiver of any other type throws ClassCastException.
        return ((receiver as UpdateEvents).value)
    }
    public companion object {
        public val INSTANCE: UpdateEventsSerializerClosure = UpdateEventsSerializerClosure()
    }
}
