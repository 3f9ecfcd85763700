/*
 * Starts the player's foreground service on demand and suspends callers until the service reports
 * ready. All state is one status flow: changeStatus pushes updates, and waitServiceInitialize
 * reads it to choose between returning, waiting, or starting and then waiting. Stop failures are
 * sent to Crashlytics instead of being thrown.
 */
package ru.calvovel.android.player.shared.data

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.SharedPlayerDependencyProvider
import ru.calvovel.android.player.shared.domain.models.PlayerServiceStatus
import ru.calvovel.android.player.shared.domain.repository.PlayerServiceStatusRepository
import ru.calvovel.android.player.shared.domain.repository.PlayerStarterRepository

class PlayerServiceStarter(
    private val context: Context,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val logger: Logger,
    private val sharedPlayerDependencyProvider: SharedPlayerDependencyProvider,
    private val firebaseCrashlytics: FirebaseCrashlytics,
) : PlayerServiceStatusRepository, PlayerStarterRepository {
    /**
     * Starts as NONE, so the first wait launches the service.
     */
    private val status = MutableStateFlow(PlayerServiceStatus.NONE)
    /**
     * Serializes waiters, so two callers cannot both see a non-ready status and start the service
     * twice.
     */
    private val mutexWaiting = Mutex()

    private fun startService() {
        logger.d(TAG, "startService")
        val intent = Intent(context, sharedPlayerDependencyProvider.getPlayerXServiceClass())
        ContextCompat.startForegroundService(context, intent)
    }

    private suspend fun waitReady() {
        logger.d(TAG, "waitReady")
        // Suspends until the flow holds READY. It returns at once if READY is already set, because
        // a StateFlow replays its current value.
        status.filter { it == PlayerServiceStatus.READY }.first()
    }

    override fun changeStatus(status: PlayerServiceStatus) {
        logger.d(TAG, "changeStatus to $status")
        this.status.value = status
    }

    override fun stopService() {
        runCatching {
            val intent = Intent(context, sharedPlayerDependencyProvider.getPlayerXServiceClass())
            context.stopService(intent)
        }.onFailure {
            firebaseCrashlytics.recordException(it)
        }
    }

    override suspend fun waitServiceInitialize() = withContext(coroutineDispatcherProvider.io()) {
        mutexWaiting.withLock {
            logger.d(TAG, "waitServiceInitialize: ${status.value}")
            when (status.value) {
                PlayerServiceStatus.READY -> return@withContext
                // The service is already being created, so this only waits and does not start it
                // again.
                PlayerServiceStatus.CREATING -> waitReady()
                else -> {
                    // Any other status, including NONE, launches the service before waiting.
                    startService()
                    waitReady()
                }
            }

        }
    }

    /**
     * Exposes the mutable flow itself, so holders can set the status without going through
     * changeStatus and its log line.
     */
    override fun getStatus(): MutableStateFlow<PlayerServiceStatus> = status

    companion object {
        const val TAG = "player_x"
    }
}
