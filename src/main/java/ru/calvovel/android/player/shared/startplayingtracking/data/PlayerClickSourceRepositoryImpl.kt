/*
 * Holds the player click source as plain mutable in-memory state, starting at Main until a caller
 * assigns another value.
 */
package ru.calvovel.android.player.shared.startplayingtracking.data

import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.player.shared.startplayingtracking.domain.repoitory.PlayerClickSourceRepository

class PlayerClickSourceRepositoryImpl : PlayerClickSourceRepository {
    override var clickSource: PlayerClickSource = PlayerClickSource.Main
}
