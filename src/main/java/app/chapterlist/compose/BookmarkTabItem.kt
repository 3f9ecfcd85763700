package app.chapterlist.compose

/**
 * One tab of the bookmarks-and-chapters sheet; the title is shown as the tab text.
 */
class BookmarkTabItem(@JvmField val title: String)
