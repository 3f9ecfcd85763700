/*
 * Holds the event name strings for the player's bookmarks and contents screens, passed as the
 * event argument of trackBookmarksAndChaptersEvent and handed on unchanged to the tracker.
 */
package ru.calvovel.android.chapterlist.analytics

object BookmarksAndChaptersAnalEvents {
    /**
     * Internal visibility keeps these names usable only inside this module.
     */
    internal const val PLAYER_BOOKMARKS_CLICK_BOOKMARK = "player_bookmarks_click_bookmark"
    internal const val PLAYER_BOOKMARKS_CLICK_DELETE = "player_bookmarks_click_delete"
    internal const val PLAYER_BOOKMARKS_CLICK_RENAME = "player_bookmarks_click_rename"
    internal const val PLAYER_CONTENTS_CLICK_BOOKMARKS = "player_contents_click_bookmarks"
    internal const val PLAYER_CONTENTS_CLICK_CHAPTER = "player_contents_click_chapter"
    internal const val PLAYER_CONTENTS_CLICK_DELETE_CHAPTER = "player_contents_click_delete_chapter"
    internal const val PLAYER_CONTENTS_CLICK_DOWNLOAD = "player_contents_click_download"
    /**
     * Only the string value reaches the tracker, so renaming the constant leaves recorded events
     * unchanged, while editing the string changes them.
     */
    internal const val PLAYER_CONTENTS_CLICK_DOWNLOADING_ALL_CANCEL = "player_contents_click_download_all_cancel"
    internal const val PLAYER_CONTENTS_CLICK_DOWNLOAD_ALL = "player_contents_click_download_all"
    internal const val PLAYER_CONTENTS_CLICK_DOWNLOAD_CANCEL = "player_contents_click_download_cancel"
}
