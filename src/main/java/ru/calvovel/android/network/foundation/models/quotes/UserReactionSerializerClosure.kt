/*
 * Reflection-style property reference that reads the string value of a UserReaction.
 */
package ru.calvovel.android.network.foundation.models.quotes

import kotlin.jvm.internal.PropertyReference1Impl

object UserReactionSerializerClosure : PropertyReference1Impl(
    UserReaction::class.java,
    "value",
    "getValue()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        // Any receiver that is not a non-null UserReaction makes this cast throw.
        return (receiver as UserReaction).value
    }
}
