package ru.calvovel.android.playerspeed.converter

import ru.calvovel.android.core.models.room.PlayerSpeedEntity
import ru.calvovel.android.network.foundation.models.player.PlayerSpeedDto
import ru.calvovel.android.playerspeed.model.PlayerSpeedDomain

/**
 * Domain values come from local changes, so synced is false; these rows are the ones still to be
 * synced.
 */
fun PlayerSpeedDomain.mapToDb() = PlayerSpeedEntity(
    artId = artId,
    speed = speed,
    synced = false
)

fun PlayerSpeedEntity.mapToDomain() = PlayerSpeedDomain(
    artId = artId,
    speed = speed,
)

fun PlayerSpeedDomain.mapToDto() = PlayerSpeedDto(
    artId = artId,
    speed = speed,
)

/**
 * Values received as a DTO are stored with synced true.
 */
fun PlayerSpeedDto.mapToDb() = PlayerSpeedEntity(
    artId = artId,
    speed = speed,
    synced = true
)

fun PlayerSpeedDto.mapToDomain() = PlayerSpeedDomain(
    artId = artId,
    speed = speed,
)
