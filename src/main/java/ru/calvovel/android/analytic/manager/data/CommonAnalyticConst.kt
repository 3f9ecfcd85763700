/*
 * Holds the string keys and values used as event parameter names across analytics calls.
 */
package ru.calvovel.android.analytic.manager.data

/**
 * @suppress
 */
object CommonAnalyticConst {

    const val ID = "id"
    const val PAGE_NUMBER = "page_number"
    const val TIMER_TIME = "timer_time"

    /**
     * The Kotlin name differs from the key: the tariff plan type is sent under rate.
     */
    const val LITRES_SUBSCRIPTION_TARIFF_PLAN_TYPE = "rate"

    const val SUBSCRIPTION_TARIFF_ID = "tarif_id"
    const val NETWORK_STANDART = "network_standart"
    const val SOURCE = "source"

    const val BLOCK_TITLE = "block_title"
    const val TYPE = "type"
    const val BLOCK_NAME = "block_name"
    const val POSITION = "position"

    const val BOOK_ID = "book_id"
    const val BOOK_TYPE = "book_type"
    const val VITRINA_CLICK = "vitrina_click"

    const val TIMER = "timer"

    const val ROW_NUMBER = "row_number"
    const val SOURCE_INTERNAL = "source_internal"
    const val SPEED = "speed"

    const val PERSON_TYPE = "person_type"
    const val ART_ID = "art_id"
    const val ART_TYPE = "art_type"

    const val DOWNLOAD_FLAG = "download_flag"

    const val BOOK_CARD_ID = "book_card_id "

    const val RESPONSE_MODEL_NAME = "response_model_name"
    const val RESPONSE_MODEL_TAG = "response_model_tag"

    /**
     * IS_DRAFT and IS_PREVIEW are keys, while the two constants after IS_PREVIEW are values rather
     * than keys.
     */
    const val IS_DRAFT = "is_draft"
    const val IS_PREVIEW = "is_preview"
    /**
     * Values for the draft flag are sent as strings: 1 when a draft is opened, 0 otherwise.
     */
    const val IS_DRAFT_OPEN = "1"
    const val IS_NOT_DRAFT_OPEN = "0"
}
