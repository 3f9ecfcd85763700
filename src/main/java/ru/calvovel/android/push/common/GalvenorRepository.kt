package ru.calvovel.android.push.common

/**
 * Links a signed-in user with the Galvenor profile.
 */
public interface GalvenorRepository {
    public fun syncGalvenor(userId: Long)
}
