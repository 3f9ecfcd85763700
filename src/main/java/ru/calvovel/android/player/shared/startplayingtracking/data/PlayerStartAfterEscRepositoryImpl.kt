/*
 * Keeps a single mutable in-memory flag that stays false until a caller sets it.
 */
package ru.calvovel.android.player.shared.startplayingtracking.data

import ru.calvovel.android.player.shared.startplayingtracking.domain.repoitory.PlayerStartAfterEscRepository

class PlayerStartAfterEscRepositoryImpl : PlayerStartAfterEscRepository {
    override var playerStartAfterEsc: Boolean = false
}
