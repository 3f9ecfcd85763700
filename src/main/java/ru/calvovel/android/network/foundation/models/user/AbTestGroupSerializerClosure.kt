/*
 * Exposes AbTestGroup's value as a property reference; get casts the receiver and returns its
 * string.
 */
package ru.calvovel.android.network.foundation.models.user

import kotlin.jvm.internal.PropertyReference1Impl

object AbTestGroupSerializerClosure : PropertyReference1Impl(AbTestGroup::class.java, "value", "getValue()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as AbTestGroup).value
    }
}
