/*
 * Combines a local and a remote speed source. Reads prefer the remote value and write it through
 * to local storage. setPlayerSpeedForArt writes only locally, and syncPlayerSpeed later pushes
 * unsynced local rows upstream. The instance registers for auth events when it is constructed.
 */
package ru.calvovel.android.playerspeed.repository

import kotlinx.coroutines.launch
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.core.observers.account.UserAuthCallback
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.playerspeed.converter.mapToDb
import ru.calvovel.android.playerspeed.converter.mapToDomain
import ru.calvovel.android.playerspeed.datasource.PlayerSettingsLocalDataSource
import ru.calvovel.android.playerspeed.datasource.PlayerSettingsRemoteDataSource
import ru.calvovel.android.playerspeed.model.PlayerSpeedDomain

class PlayerSpeedRepositoryImpl(
    private val playerSettingsLocalDataSource: PlayerSettingsLocalDataSource,
    private val playerSettingsRemoteDataSource: PlayerSettingsRemoteDataSource,
    private val userAccountScope: UserAccountScope,
    userAuthObserver: UserAuthObserver
) : PlayerSpeedRepository, UserAuthCallback {

    init {
        userAuthObserver.addUserAuthCallback(this)
    }

    override fun onUserLoggedIn() {}

    override fun onUserLoginFailed(errorCode: Int, errorReason: String?) {}

    override fun onUserLoggedOut(isAutoUser: Boolean) {
        // Only a logout with isAutoUser true triggers work: a background refresh of all speeds
        // whose returned list is discarded, leaving only the local inserts.
        if (isAutoUser) userAccountScope.launch { getPlayerSpeedForArts() }
    }

    override suspend fun clear() {
        playerSettingsLocalDataSource.clear()
    }

    override suspend fun getPlayerSpeedForArt(artId: Long): PlayerSpeedDomain? {
        // Prefer the remote value and cache it locally; fall back to the local copy
        val result = playerSettingsRemoteDataSource.getSpeedForArt(artId)?.let { remote ->
            playerSettingsLocalDataSource.insertPlayerSpeed(remote.mapToDb())
            remote.mapToDomain()
        } ?: playerSettingsLocalDataSource.getPlayerSpeed(artId).rightOrNull()?.mapToDomain()
        // Null only when the remote returns null and the local read is not Right.
        return result
    }

    override suspend fun getPlayerSpeedForArts(): List<PlayerSpeedDomain> {
        // Each remote entry is inserted locally before mapping; an empty remote list inserts
        // nothing and returns empty.
        return playerSettingsRemoteDataSource.getSpeedForMyAudioArts().map {
            playerSettingsLocalDataSource.insertPlayerSpeed(it.mapToDb())
            it.mapToDomain()
        }
    }

    override suspend fun setPlayerSpeedForArt(playerSpeedDomain: PlayerSpeedDomain) {
        playerSettingsLocalDataSource.insertPlayerSpeed(playerSpeedDomain.mapToDb())
    }

    override suspend fun syncPlayerSpeed() {
        // A local read that is not Right ends the sync without pushing anything.
        val unsynced = playerSettingsLocalDataSource.getAllNotSynced().rightOrNull()?.map { it.mapToDomain() } ?: return
        unsynced.forEach {
            val result = playerSettingsRemoteDataSource.syncPlayerSpeed(it)
            // Marks a row synced only if the push succeeded and the local row still equals what
            // was sent, so a speed changed during the push stays unsynced.
            if (result is Either.Right &&
                playerSettingsLocalDataSource.getPlayerSpeed(it.artId).rightOrNull()?.mapToDomain() == it
            ) {
                playerSettingsLocalDataSource.updateSyncStatus(it.artId)
            }
        }
    }
}
