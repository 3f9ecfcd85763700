/*
 * Reports whether the book last opened in the reader is the same book held in the player, by
 * comparing two ids stored in preferences.
 */
package ru.calvovel.android.player.shared.domain.usecase

import ru.calvovel.android.core.preferences.LTPreferences

class HasBookInPlayerUseCase(
    private val ltPreferences: LTPreferences
) {

    operator fun invoke(): Boolean {
        val lastPlayedBookId = ltPreferences.getLong(LAST_OPEN_BOOK_ID, -1)
        val inPlayerBookId = ltPreferences.getLong(PARAM_BOOK_IN_PLAYER_KEY, -1)
        // Missing keys read as -1, so the positive check stops two absent ids from matching: 42
        // and 42 gives true, while -1 and -1 gives false.
        return lastPlayedBookId == inPlayerBookId && lastPlayedBookId > 0
    }

    companion object {
        // InPlayerBookInteractor.PARAM_BOOK_IN_PLAYER_KEY
        private const val PARAM_BOOK_IN_PLAYER_KEY = "InPlayerBookInteractor.PARAM_BOOK_IN_PLAYER_KEY"

        private const val LAST_OPEN_BOOK_ID = "ru.calvovel.android.reader.last.open.book.hubid"

    }

}
