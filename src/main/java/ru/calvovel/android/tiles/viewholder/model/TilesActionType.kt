package ru.calvovel.android.tiles.viewholder.model

/**
 * The actions a book tile's triple-dot menu can offer; UNKNOWN stands for an option without an action.
 */
enum class TilesActionType {
    ADD_TO_SHELVE,
    REMOVE_FROM_SHELF,
    REMOVE_FROM_ALL_SHELVES,
    SET_READ_STATUS,
    SET_UNREAD_STATUS,
    SET_LISTEN_STATUS,
    SET_UNLISTENED_STATUS,
    ADD_TO_ARCHIVE,
    REMOVE_FROM_ARCHIVE,
    DOWNLOAD,
    DELETE,
    REMOVE_FROM_FAVORITE,
    REMOVE_FROM_MY_BOOKS,
    MOVE_TO_POSTPONE,
    NOT_TO_RECOMMEND,
    ADD_TO_POSTPONED_ON_MAIN,
    UNKNOWN,
}
