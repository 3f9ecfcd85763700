/*
 * Gathers fixed string tags for a webtoon chapter layout and its parts (title, price, free marker,
 * release date, download state), so layout code and tests look elements up by the same values.
 */
package ru.calvovel.android.bookcard.presentation.ui.components

/**
 * Being internal, these tags are visible only inside this module.
 */
internal object WebtoonChapterTestTag {
    const val WEBTOON_CHAPTER_LAYOUT_ROOT_TAG = "WEBTOON_CHAPTER_LAYOUT_ROOT_TAG"
    const val WEBTOON_CHAPTER_ITEM_TAG = "WEBTOON_CHAPTER_LAYOUT_ITEM_TAG"
    const val WEBTOON_CHAPTER_TITLE_TAG = "WEBTOON_CHAPTER_LAYOUT_TITLE_TAG"
    const val WEBTOON_CHAPTER_PRICE_TAG = "WEBTOON_CHAPTER_LAYOUT_PRICE_TAG"
    const val WEBTOON_CHAPTER_PRICE_ITEM_TAG = "WEBTOON_CHAPTER_LAYOUT_PRICE_ITEM_TAG"
    const val WEBTOON_CHAPTER_FREE_TAG = "WEBTOON_CHAPTER_LAYOUT_FREE_TAG"
    const val WEBTOON_CHAPTER_RELEASE_DATE_TAG = "WEBTOON_CHAPTER_LAYOUT_RELEASE_DATE_TAG"
    const val WEBTOON_CHAPTER_DOWNLOAD_TAG = "WEBTOON_CHAPTER_LAYOUT_DOWNLOAD_TAG"
    const val WEBTOON_CHAPTER_DOWNLOADED_TAG = "WEBTOON_CHAPTER_LAYOUT_DOWNLOADED_TAG"
}
