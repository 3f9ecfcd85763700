/*
 * Declares one read-write PlayerClickSource property that implementations keep as shared mutable
 * state.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.repoitory

import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource

interface PlayerClickSourceRepository {
    var clickSource: PlayerClickSource
}
