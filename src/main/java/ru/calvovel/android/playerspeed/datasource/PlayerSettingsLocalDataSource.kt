/*
 * Wraps each PlayerSpeedDao call in an Either, so database failures reach callers as Left values
 * instead of thrown exceptions. Every method catches both java.sql.SQLException and
 * android.database.SQLException, and the Android one is wrapped, so Left always holds the java
 * type.
 */
package ru.calvovel.android.playerspeed.datasource

import android.database.SQLException as AndroidSQLException
import java.sql.SQLException
import ru.calvovel.android.core.db.room.playerspeed.PlayerSpeedDao
import ru.calvovel.android.core.models.room.PlayerSpeedEntity
import ru.calvovel.android.core.utils.Either

class PlayerSettingsLocalDataSource(
    private val playerSpeedDao: PlayerSpeedDao
) {
    /**
     * Only SQL database exceptions become Left; any other exception still propagates to the caller.
     */
    suspend fun insertPlayerSpeed(playerSpeedEntity: PlayerSpeedEntity): Either<SQLException, Unit> = try {
        Either.Right(playerSpeedDao.insertPlayerSpeed(playerSpeedEntity))
    } catch (e: SQLException) {
        Either.Left(e)
    } catch (e: AndroidSQLException) {
        // The Android exception becomes the cause of the new SQLException, so its details are
        // kept.
        Either.Left(SQLException(e))
    }

    /**
     * The DAO result may be null, and Right(null) is passed through as it is, which is distinct
     * from a Left failure.
     */
    suspend fun getPlayerSpeed(artId: Long): Either<SQLException, PlayerSpeedEntity?> = try {
        Either.Right(playerSpeedDao.getPlayerSpeed(artId))
    } catch (e: SQLException) {
        Either.Left(e)
    } catch (e: AndroidSQLException) {
        Either.Left(SQLException(e))
    }

    suspend fun getAllNotSynced(): Either<SQLException, List<PlayerSpeedEntity>> = try {
        Either.Right(playerSpeedDao.getAllNotSynced())
    } catch (e: SQLException) {
        Either.Left(e)
    } catch (e: AndroidSQLException) {
        Either.Left(SQLException(e))
    }

    /**
     * Only the artId is passed, so the DAO decides which row and which synced value it writes.
     */
    suspend fun updateSyncStatus(artId: Long): Either<SQLException, Unit> = try {
        Either.Right(playerSpeedDao.updateSynced(artId))
    } catch (e: SQLException) {
        Either.Left(e)
    } catch (e: AndroidSQLException) {
        Either.Left(SQLException(e))
    }

    suspend fun clear(): Either<SQLException, Unit> = try {
        Either.Right(playerSpeedDao.clear())
    } catch (e: SQLException) {
        Either.Left(e)
    } catch (e: AndroidSQLException) {
        Either.Left(SQLException(e))
    }
}
