/*
 * Drives a fixed set of interactors through the player lifecycle. attach releases whatever is
 * held, then resolves each class of interactorList from Koin in order, records it and attaches it
 * to the player; release releases the recorded instances in that order and empties the list.
 * Episode-gap seek calls reach only the UpsaleInteractor instances currently held. The mutex
 * serialises all access to instanceList.
 */
package ru.calvovel.android.playerx.services.player

import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinComponent
import ru.calvovel.android.playerx.services.player.interactors.BookmarkInteractor
import ru.calvovel.android.playerx.services.player.interactors.ChangeTrackInteractor
import ru.calvovel.android.playerx.services.player.interactors.DownloadBookInteractor
import ru.calvovel.android.playerx.services.player.interactors.DownloadChapterInteractor
import ru.calvovel.android.playerx.services.player.interactors.FragmentTrackerInteractor
import ru.calvovel.android.playerx.services.player.interactors.PlayerXObjectInteractor
import ru.calvovel.android.playerx.services.player.interactors.PlayerXTimerInteractor
import ru.calvovel.android.playerx.services.player.interactors.ProgressTrackerInteractor
import ru.calvovel.android.playerx.services.player.interactors.TrackStartAnalyticInteractor
import ru.calvovel.android.playerx.services.player.interactors.UpsaleInteractor
import ru.calvovel.android.playerx.services.player.interactors.base.AbstractPlayerInteractor
import ru.calvovel.android.playerx.services.player.interactors.base.PlayerInteractor
import kotlin.reflect.KClass

@UnstableApi
class InteractorController() : PlayerInteractor, KoinComponent {

    /**
     * The order here sets the order in which interactors are attached and later released.
     */
    private val interactorList: List<KClass<out AbstractPlayerInteractor>> = listOf(
        BookmarkInteractor::class,
        ChangeTrackInteractor::class,
        DownloadChapterInteractor::class,
        PlayerXObjectInteractor::class,
        ProgressTrackerInteractor::class,
        PlayerXTimerInteractor::class,
        TrackStartAnalyticInteractor::class,
        UpsaleInteractor::class,
        DownloadBookInteractor::class,
        FragmentTrackerInteractor::class,
    )

    private val instanceList = mutableListOf<PlayerInteractor>()

    private val mutex: Mutex = Mutex()

    override suspend fun attach(player: Player) {
        // Called before taking the lock because release locks the same Mutex, which is not
        // reentrant; calling it inside withLock would suspend forever.
        release()
        mutex.withLock {
            interactorList.forEach {
                // Resolves by class from Koin; the cast throws if the resolved object is not a
                // PlayerInteractor. Adding before attach means an instance whose attach throws is
                // still released on the next release.
                val interactor = getKoin().get<Any?>(it) as PlayerInteractor
                instanceList.add(interactor)
                interactor.attach(player)
            }

        }
    }

    /**
     * Does nothing when no UpsaleInteractor is held, such as before attach or after release.
     */
    suspend fun onSeekNextChapterOnEpisodeGap() {
        mutex.withLock {
            instanceList
                .filterIsInstance<UpsaleInteractor>()
                .forEach {
                    it.onSeekNextChapterOnEpisodeGap()
                }
        }
    }

    suspend fun onSeekPrevChapterOnEpisodeGap() {
        mutex.withLock {
            instanceList
                .filterIsInstance<UpsaleInteractor>()
                .forEach {
                    it.onSeekPrevChapterOnEpisodeGap()
                }
        }
    }

    override suspend fun release() {
        mutex.withLock {
            instanceList.forEach {
                it.release()
            }
            instanceList.clear()
        }
    }
}
