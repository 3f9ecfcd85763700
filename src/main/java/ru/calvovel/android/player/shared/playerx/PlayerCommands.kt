/*
 * Action names for custom player commands, covering init, starting a book or chapter, chapter
 * seeks, rewind, fast forward and stop with cleanup. Internal visibility keeps them to this
 * module, and sender and handler must use the same string.
 */
package ru.calvovel.android.player.shared.playerx

internal object PlayerCommands {
    const val CUSTOM_COMMAND_INIT_PLAYER = "ru.calvovel.android.custom.init_player"
    const val CUSTOM_COMMAND_START_BOOK = "ru.calvovel.android.custom.start_book"
    const val CUSTOM_COMMAND_START_CHAPTER = "ru.calvovel.android.custom.start_chapter"
    const val CUSTOM_COMMAND_SEEK_NEXT_CHAPTER = "ru.calvovel.android.custom.seek_next_chapter"
    const val CUSTOM_COMMAND_SEEK_PREV_CHAPTER = "ru.calvovel.android.custom.seek_prev_chapter"
    const val CUSTOM_COMMAND_STOP_AND_CLEAN = "ru.calvovel.android.custom.stop_and_clean"
    const val CUSTOM_COMMAND_REWIND = "ru.calvovel.android.custom.rewind"
    const val CUSTOM_COMMAND_FAST_FORWARD = "ru.calvovel.android.custom.fast_forward"
}
