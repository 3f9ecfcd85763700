/*
 * Maps review and reply event names to one shared EventSetting, as a read-only lookup keyed by
 * exact, case-sensitive event name. That setting is also used by the person-follow map and by two
 * player events. Most other maps in this package use a different setting.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.litresAndYandexEvents

/**
 * Holds 29 keys: twelve chapter_ and series_page_ pairs for the same review actions, then
 * series_page_tab_click and four chapter_reviews_ paging events. Calling get with an unlisted
 * name, or with a different case such as "Chapter_review_hide", returns null. A new action for
 * both screens needs both prefixed keys added. If a key is repeated, mapOf keeps the later value,
 * so the entry count drops.
 */
internal val commentsEvents: Map<String, EventSetting> = mapOf(
    Pair("chapter_review_write_attempt", litresAndYandexEvents),
    Pair("series_page_review_write_attempt", litresAndYandexEvents),
    Pair("chapter_review_write_success", litresAndYandexEvents),
    Pair("series_page_review_write_success", litresAndYandexEvents),
    Pair("chapter_replies_expand_click", litresAndYandexEvents),
    Pair("series_page_replies_expand_click", litresAndYandexEvents),
    Pair("chapter_review_reply_click", litresAndYandexEvents),
    Pair("series_page_review_reply_click", litresAndYandexEvents),
    Pair("chapter_review_reply_success", litresAndYandexEvents),
    Pair("series_page_review_reply_success", litresAndYandexEvents),
    Pair("chapter_review_expand_click", litresAndYandexEvents),
    Pair("series_page_review_expand_click", litresAndYandexEvents),
    Pair("chapter_review_like_click", litresAndYandexEvents),
    Pair("series_page_review_like_click", litresAndYandexEvents),
    Pair("chapter_review_dislike_click", litresAndYandexEvents),
    Pair("series_page_review_dislike_click", litresAndYandexEvents),
    Pair("chapter_review_hide", litresAndYandexEvents),
    Pair("series_page_review_hide", litresAndYandexEvents),
    Pair("chapter_review_options_click", litresAndYandexEvents),
    Pair("series_page_review_options_click", litresAndYandexEvents),
    Pair("chapter_review_report_click", litresAndYandexEvents),
    Pair("series_page_review_report_click", litresAndYandexEvents),
    Pair("chapter_reviews_rank_click", litresAndYandexEvents),
    Pair("series_page_reviews_rank_click", litresAndYandexEvents),
    Pair("series_page_tab_click", litresAndYandexEvents),
    Pair("chapter_reviews_page_click", litresAndYandexEvents),
    Pair("chapter_reviews_page_view", litresAndYandexEvents),
    Pair("chapter_reviews_choose_number_click", litresAndYandexEvents),
    Pair("chapter_reviews_change_number_click", litresAndYandexEvents)
)
