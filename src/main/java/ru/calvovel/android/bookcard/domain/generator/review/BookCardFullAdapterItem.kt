/*
 * Base for book card list items, carrying an integer view type chosen from the companion
 * constants. The constants are all distinct, running from -1 to 24, and related sections sit next
 * to each other, such as the quote header, item and footer. Reusing one value for two kinds would
 * make them indistinguishable by itemType.
 */
package ru.calvovel.android.bookcard.domain.generator.review

open class BookCardFullAdapterItem(val itemType: Int) {
    companion object {
        const val DRM_INFO = -1
        const val PUBLISH_INFO = 0
        const val PODCAST_INFO = 1
        const val DRAFT_INFO = 2
        const val LIBRARY_INFO = 3
        const val TAGS_AND_GENRES = 4
        const val DESCRIPTION = 5
        const val WHY_READ = 6
        const val SEQUENCES = 7
        const val PODCAST_EPISODES = 8
        const val PODCAST_PAGER = 9
        const val PODCAST_ITEM = 10
        const val PODCAST_FOOTER = 11

        const val QUOTE_HEADER = 12
        const val QUOTE_ITEM = 13
        const val QUOTE_FOOTER = 14

        const val REVIEW_HEADER = 15
        const val REVIEW_ITEM = 16
        const val REVIEW_FOOTER = 17
        const val RATES = 18

        const val RELATED_BOOKS_HEADER = 19
        const val RELATED_BOOKS = 20

        const val BANNED_COMMENT_ITEM = 21
        const val NEXT_COMMENT_REVIEW_ITEM = 22
        const val BANNED_REVIEW_ITEM = 23
        const val REVIEW_LOADER = 24
    }
}
