/*
 * Property reference that reads the String value property of a BookOfferDisplayPriorityFoundation,
 * shared through one static instance.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to BookOfferDisplayPriorityFoundation.value used by its serializer
class BookOfferDisplayPriorityFoundationSerializerClosure : PropertyReference1Impl(
    BookOfferDisplayPriorityFoundation::class.java,
    "value",
    "getValue()Ljava/lang/String;",
    0
) {
    /**
     * The cast is unchecked, so a receiver of any other type throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as BookOfferDisplayPriorityFoundation).value
    }

    companion object {
        @JvmField
        val INSTANCE = BookOfferDisplayPriorityFoundationSerializerClosure()
    }
}
