/*
 * Maps a stored rights-owner row to its domain model, keeping only the name.
 */
@file:JvmName("RightOwnersEntityKt")

package ru.calvovel.android.core.models.room

import ru.calvovel.android.core.models.domain.RightOwnerDomain

fun RightOwnersEntity.toDomain(): RightOwnerDomain = RightOwnerDomain(rightOwnerName)
