/*
 * Wraps AlignmentTypeResponse.value as a reusable property reference object, shared through the
 * single INSTANCE field.
 */
package ru.calvovel.android.network.foundation.models.editorial.description.json

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to AlignmentTypeResponse.value
class AlignmentTypeResponseSerializerClosure : PropertyReference1Impl(
    AlignmentTypeResponse::class.java,
    "value",
    "getValue()Ljava/lang/String;",
    0
) {
    /**
     * The cast is unconditional, so any receiver that is not an AlignmentTypeResponse throws
     * ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as AlignmentTypeResponse).value

    companion object {
        @JvmField
        val INSTANCE = AlignmentTypeResponseSerializerClosure()
    }
}
