/*
 * Converts the network duration term enum to its domain equivalent, exposed on the JVM as
 * DurationTermDtoKt.
 */
@file:JvmName("DurationTermDtoKt")

package ru.calvovel.android.network.foundation.models.common

import ru.calvovel.android.core.models.domain.DurationTermDomain

public fun DurationTermDto.toDomain(): DurationTermDomain {
    return when (this) {
        DurationTermDto.DAY -> DurationTermDomain.DAY
        DurationTermDto.MONTH -> DurationTermDomain.MONTH
        // UNSUPPORTED falls back to MONTH.
        DurationTermDto.UNSUPPORTED -> DurationTermDomain.MONTH
    }
}
