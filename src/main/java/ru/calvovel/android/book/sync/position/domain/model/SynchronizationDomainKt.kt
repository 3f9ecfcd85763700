/*
 * Maps an availability string to AvailabilityForUser, falling back to unavailable.
 */
@file:JvmName("SynchronizationDomainKt")

package ru.calvovel.android.book.sync.position.domain.model

fun validateAvailabilityForUser(
    availabilityForUser: String
): AvailabilityForUser {
    // Only "have_access" yields AVAILABLE; any other value, including unrecognised ones, yields
    // UNAVAILABLE.
    return when (availabilityForUser) {
        "no_access" -> AvailabilityForUser.UNAVAILABLE
        "have_access" -> AvailabilityForUser.AVAILABLE
        else -> AvailabilityForUser.UNAVAILABLE
    }
}
