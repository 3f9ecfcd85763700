/*
 * Reads the string value of a NotificationSubscriptionTypeDto through a reflective property
 * reference, shared as one instance.
 */
package ru.calvovel.android.network.foundation.models.author.authorsubscription

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to NotificationSubscriptionTypeDto.value, used by the type's serializer.
class NotificationSubscriptionTypeDtoSerializerClosure : PropertyReference1Impl(
    NotificationSubscriptionTypeDto::class.java,
    "value",
    "getValue()Ljava/lang/String;",
    0
) {
    /**
     * Unchecked cast: any other receiver type, or null, throws.
     */
    override fun get(receiver: Any?): Any? = (receiver as NotificationSubscriptionTypeDto).value

    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val INSTANCE: NotificationSubscriptionTypeDtoSerializerClosure = NotificationSubscriptionTypeDtoSerializerClosure()
    }
}
