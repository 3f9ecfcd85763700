/*
 * Supplies a reusable reflective property reference that reads the value string from a
 * FollowUpdateEventDto, shared through one static instance.
 */
package ru.calvovel.android.network.foundation.models.follows

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to FollowUpdateEventDto::value
class FollowUpdateEventDtoSerializerClosure : PropertyReference1Impl(FollowUpdateEventDto::class.java, "value", "getValue()Ljava/lang/String;", 0) {
        override fun get(receiver: Any?): Any? {
            // The cast throws if the receiver is null or is not a FollowUpdateEventDto.
            return (receiver as FollowUpdateEventDto).value
        }

        companion object {
            /**
             * JvmField exposes INSTANCE as a plain static field, so Java callers reach it without
             * a getter.
             */
            @JvmField
            val INSTANCE = FollowUpdateEventDtoSerializerClosure()
        }
    }
