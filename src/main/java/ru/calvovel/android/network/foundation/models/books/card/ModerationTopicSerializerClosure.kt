/*
 * Singleton property reference that reads a ModerationTopic's string value through the generic
 * get(receiver) call.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlin.jvm.internal.PropertyReference1Impl

object ModerationTopicSerializerClosure : PropertyReference1Impl(
    ModerationTopic::class.java,
    "value",
    "getValue()Ljava/lang/String;",
    0,
) {
    /**
     * Any receiver that is not a ModerationTopic, null included, makes the cast throw.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ModerationTopic).value
    }
}
