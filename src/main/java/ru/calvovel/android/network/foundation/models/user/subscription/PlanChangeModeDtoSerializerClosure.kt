/*
 * Property reference object that reads PlanChangeModeDto.value, with one shared instance kept in
 * the companion.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlin.jvm.internal.PropertyReference1Impl

class PlanChangeModeDtoSerializerClosure : PropertyReference1Impl(PlanChangeModeDto::class.java,
    "value", "getValue()Ljava/lang/String;", 0) {
    /**
     * Casts without checking, so a receiver of any other type throws ClassCastException.
     */
    public override fun get(receiver: Any?): Any? = (receiver as PlanChangeModeDto).value

    companion object {
        @JvmField
        val instance = PlanChangeModeDtoSerializerClosure()
    }
}
