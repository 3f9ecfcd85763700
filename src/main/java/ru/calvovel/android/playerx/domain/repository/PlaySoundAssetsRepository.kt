/*
 * Suspending contract that plays a sound located by a path string.
 */
package ru.calvovel.android.playerx.domain.repository

interface PlaySoundAssetsRepository {

    suspend fun playSound(path: String)

}
