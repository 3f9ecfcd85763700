/*
 * Supplies one shared property-reference object for UserProlongationStatus.value, so callers can
 * read that string through the generic KProperty1 interface.
 */
package ru.calvovel.android.network.foundation.models.user

import kotlin.jvm.internal.PropertyReference1Impl

class UserProlongationStatusSerializerClosure constructor() : PropertyReference1Impl(UserProlongationStatus::class.java, "value", "getValue()Ljava/lang/String;", 0) {
    /**
     * The unchecked cast means a receiver of any other type throws ClassCastException.
     */
    public override operator fun get(receiver: Any?): Any? = (receiver as UserProlongationStatus).value

    companion object {
        val instance: UserProlongationStatusSerializerClosure = UserProlongationStatusSerializerClosure()
    }
}
