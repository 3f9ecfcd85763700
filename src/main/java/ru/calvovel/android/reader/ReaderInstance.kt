package ru.calvovel.android.reader

/**
 * Holds the actions of the book that is open in the text reader: the helper registers itself when
 * the book opens and is dropped when it closes, so the presenter reaches the open book's helper.
 */
object ReaderInstance {
    @Volatile
    private var readerActions: ReaderActionsInterface? = null

    @JvmStatic
    fun getmReaderActions(): ReaderActionsInterface? = readerActions

    @JvmStatic
    fun setmReaderActions(actions: ReaderActionsInterface?) {
        readerActions = actions
    }

    /** Drops the actions only if they are still the given ones, so a newer book's helper stays. */
    @JvmStatic
    fun clearmReaderActions(actions: ReaderActionsInterface) {
        if (readerActions === actions) readerActions = null
    }
}
