/*
 * Search analytics strings: event names for viewing results or an empty result, clicking the
 * input, a result button, an item or the raw request, then content-type parameter values and
 * further zero-search, vitrina and banner names.
 */
package ru.calvovel.android.analytic.manager.events

const val SEARCH_RESULTS_VIEW = "search_results_view"
const val SEARCH_EMPTY_VIEW = "search_empty_view"

const val SEARCH_CLICK_INPUT = "search_click_input"

const val SEARCH_RESULTS_CLICK_BUTTON = "search_results_click_button"
const val SEARCH_RESULTS_CLICK_ITEM = "search_results_click_item"
const val SEARCH_RESULT_CLICK_RAW_REQUEST = "search_results_click_raw_request"
//Param
const val AUDIO_BOOK = "audiobook"
const val TEXT_BOOK = "text_book"
const val PODCAST = "podcast"
const val PODCAST_EPISODE = "podcast_episode"
const val SEARCH_ZERO_SEARCH_CLICK = "search_zero_click_item"
const val SEARCH_ZERO_SEARCH_EMPTY_REPSONSE_CLICK = "search_empty_click_item"
const val VITRINA_VIEW = "vitrina_view"
const val NEW_BANNER_CLICK = "new_banner_click"
