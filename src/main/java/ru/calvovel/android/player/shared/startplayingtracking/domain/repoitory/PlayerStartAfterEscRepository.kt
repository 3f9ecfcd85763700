/*
 * Declares one mutable Boolean flag, playerStartAfterEsc, for implementations to store.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.repoitory

interface PlayerStartAfterEscRepository {
    var playerStartAfterEsc: Boolean
}
