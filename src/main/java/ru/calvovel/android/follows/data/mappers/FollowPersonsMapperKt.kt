/*
 * Maps each follow update-event value to its domain twin, ALL to ALL and NONE to NONE; a new value
 * needs its own branch.
 */
@file:JvmName("FollowPersonsMapperKt")

package ru.calvovel.android.follows.data.mappers

import ru.calvovel.android.follows.model.UpdateEventDomain
import ru.calvovel.android.network.foundation.models.follows.FollowUpdateEventDto

fun FollowUpdateEventDto.mapToDomain() : UpdateEventDomain {
    return when(this) {
        FollowUpdateEventDto.ALL -> UpdateEventDomain.ALL
        FollowUpdateEventDto.NONE -> UpdateEventDomain.NONE
    }
}
