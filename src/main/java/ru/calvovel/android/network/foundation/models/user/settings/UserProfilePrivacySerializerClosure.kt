package ru.calvovel.android.network.foundation.models.user.settings

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to UserProfilePrivacy.value, used by the enum's serializer
object UserProfilePrivacySerializerClosure : PropertyReference1Impl(
    UserProfilePrivacy::class.java,
    "value",
    "getValue()Ljava/lang/String;",
    0
) {
    /**
     * The cast assumes the receiver is a UserProfilePrivacy; any other receiver throws
     * ClassCastException instead of returning null.
     */
    override fun get(receiver: Any?): Any? = (receiver as UserProfilePrivacy).value
}
