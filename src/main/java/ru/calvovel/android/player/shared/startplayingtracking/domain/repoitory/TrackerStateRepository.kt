/*
 * Declares one read-write TrackerSessionInfo property that implementations hold as mutable session
 * state.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.repoitory

import ru.calvovel.android.player.shared.startplayingtracking.domain.models.TrackerSessionInfo

interface TrackerStateRepository {
    var trackerSessionInfo: TrackerSessionInfo
}
