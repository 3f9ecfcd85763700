package ru.calvovel.android.network.foundation.homepage

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to SectionTypeDto.value, used by SectionTypeDto's serializer.
internal object SectionTypeDtoSerializerClosure : PropertyReference1Impl(
    SectionTypeDto::class.java,
    "value",
    "getValue()Ljava/lang/String;",
    0,
) {
    /**
     * The cast throws ClassCastException for any receiver that is not a SectionTypeDto, including
     * null.
     */
    override fun get(receiver: Any?): Any? = (receiver as SectionTypeDto).value
}
