/*
 * Holds the title text shown on one bookmark or chapter tab.
 */
package app.chapterlist.compose

internal data class BookmarkAndChapterTabItem(
    val title: String,
)
