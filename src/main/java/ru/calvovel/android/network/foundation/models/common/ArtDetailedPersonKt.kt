/*
 * Copies an ArtDetailedPerson into a PersonShortInfo field by field, dropping only isSubscribed.
 */
@file:JvmName("ArtDetailedPersonKt")

package ru.calvovel.android.network.foundation.models.common

fun ArtDetailedPerson.convertToPersonShortInfo(): PersonShortInfo {
    return PersonShortInfo(
        id = id,
        uuid = uuid,
        fullName = fullName,
        fullNameRodit = fullNameRodit,
        url = url,
        role = role
    )
}
