/*
 * Holds string constants for review and comment analytics: a tab key with its three values, sort
 * orders, a chapter number key, item types, and event names for series pages and chapter reviews.
 * The series-page and chapter blocks share the same twelve actions (rank, like, dislike, options,
 * report, hide, expand, reply, write attempt and success, replies expand, reply success). The
 * chapter block adds four events of its own.
 */
package ru.calvovel.android.analytic.manager.events

object CommentsEvents {

    /**
     * Key name, with the three TAB_ values that follow listed beside it.
     */
    const val TAB = "tab"

    const val TAB_REVIEWS = "reviews"
    const val TAB_ABOUT_SERIES = "about_series"
    const val TAB_ALL_SERIES_BOOKS = "all_series_books"

    /**
     * The two sort orders offered for reviews.
     */
    const val BY_NEW = "by_new"
    const val BY_POPULARITY = "by_popularity"

    const val CHAPTER_NUMBER = "chapter_number"

    /**
     * The two kinds of item these events can refer to.
     */
    const val TYPE_REVIEW = "review"
    const val TYPE_COMMENT = "comment"

    const val SERIES_PAGE_TAB_CLICK = "series_page_tab_click"

    /**
     * Series page actions, mirrored one for one by the CHAPTER_ constants from
     * CHAPTER_REVIEWS_RANK_CLICK onward.
     */
    const val SERIES_PAGE_REVIEWS_RANK_CLICK = "series_page_reviews_rank_click"
    const val SERIES_PAGE_REVIEW_LIKE_CLICK = "series_page_review_like_click"
    const val SERIES_PAGE_REVIEW_DISLIKE_CLICK = "series_page_review_dislike_click"
    const val SERIES_PAGE_REVIEW_OPTIONS_CLICK = "series_page_review_options_click"
    const val SERIES_PAGE_REVIEW_REPORT_CLICK = "series_page_review_report_click"
    const val SERIES_PAGE_REVIEW_HIDE = "series_page_review_hide"
    const val SERIES_PAGE_REVIEW_EXPAND_CLICK = "series_page_review_expand_click"
    const val SERIES_PAGE_REVIEW_REPLY_CLICK = "series_page_review_reply_click"
    const val SERIES_PAGE_REVIEW_WRITE_ATTEMPT = "series_page_review_write_attempt"
    const val SERIES_PAGE_REVIEW_WRITE_SUCCESS = "series_page_review_write_success"
    const val SERIES_PAGE_REPLIES_EXPAND_CLICK = "series_page_replies_expand_click"
    const val SERIES_PAGE_REVIEW_REPLY_SUCCESS = "series_page_review_reply_success"

    /**
     * Only the chapter block has these four view, click and number-selection events.
     */
    const val CHAPTER_REVIEWS_PAGE_VIEW = "chapter_reviews_page_view"
    const val CHAPTER_REVIEWS_PAGE_CLICK = "chapter_reviews_page_click"
    const val CHAPTER_REVIEWS_CHANGE_NUMBER_CLICK = "chapter_reviews_change_number_click"
    const val CHAPTER_REVIEWS_CHOOSE_NUMBER_CLICK = "chapter_reviews_choose_number_click"
    const val CHAPTER_REVIEWS_RANK_CLICK = "chapter_reviews_rank_click"
    const val CHAPTER_REVIEW_LIKE_CLICK = "chapter_review_like_click"
    const val CHAPTER_REVIEW_DISLIKE_CLICK = "chapter_review_dislike_click"
    const val CHAPTER_REVIEW_OPTIONS_CLICK = "chapter_review_options_click"
    const val CHAPTER_REVIEW_REPORT_CLICK = "chapter_review_report_click"
    const val CHAPTER_REVIEW_HIDE = "chapter_review_hide"
    const val CHAPTER_REVIEW_EXPAND_CLICK = "chapter_review_expand_click"
    const val CHAPTER_REVIEW_REPLY_CLICK = "chapter_review_reply_click"
    const val CHAPTER_REVIEW_WRITE_ATTEMPT = "chapter_review_write_attempt"
    const val CHAPTER_REVIEW_WRITE_SUCCESS = "chapter_review_write_success"
    const val CHAPTER_REPLIES_EXPAND_CLICK = "chapter_replies_expand_click"
    const val CHAPTER_REVIEW_REPLY_SUCCESS = "chapter_review_reply_success"
}
