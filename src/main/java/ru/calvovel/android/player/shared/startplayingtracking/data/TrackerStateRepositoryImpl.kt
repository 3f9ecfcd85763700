/*
 * Holds session info as plain mutable in-memory state, starting from an instance with three null
 * fields and five false flags.
 */
package ru.calvovel.android.player.shared.startplayingtracking.data

import ru.calvovel.android.player.shared.startplayingtracking.domain.models.TrackerSessionInfo
import ru.calvovel.android.player.shared.startplayingtracking.domain.repoitory.TrackerStateRepository

class TrackerStateRepositoryImpl : TrackerStateRepository {
    override var trackerSessionInfo: TrackerSessionInfo =
        TrackerSessionInfo(null, null, null, false, false, false, false, false)
}
