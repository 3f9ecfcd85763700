/*
 * Shared string constants for redirect handling: key names, each prefixed with
 * ru.calvovel.android, plus two short authority values. Being const vals, they are copied into
 * each caller at compile time.
 */
package ru.calvovel.android.network.helper.redirect

const val EXTRA_SOURCE_INTERNAL_HISTORY: String = "ru.calvovel.android.EXTRA_SOURCE_INTERNAL_HISTORY"

/**
 * The sender and reader must use the same constant, since changing a value breaks lookups of data
 * stored under the old name.
 */
const val EXTRAS_ACTION_TYPE: String = "ru.calvovel.android.EXTRAS_ACTION_TYPE"
const val EXTRAS_COUNTRY_CODE: String = "ru.calvovel.android.EXTRAS_COUNTRY_CODE"
const val EXTRAS_DATA: String = "ru.calvovel.android.EXTRAS_DATA"
const val EXTRAS_AUTHORITY: String = "ru.calvovel.android.EXTRAS_AUTHORITY"
const val EXTRAS_REF: String = "ru.calvovel.android.EXTRAS_REF"
const val EXTRAS_REF_PIN: String = "ru.calvovel.android.EXTRAS_REF_PIN"
const val EXTRAS_PAPERBOOK: String = "ru.calvovel.android.EXTRAS_PAPERBOOK"
const val EXTRAS_URL: String = "ru.calvovel.android.EXTRAS_URL"
const val EXTRAS_QUERIES: String = "ru.calvovel.android.EXTRAS_QUERIES"
const val EXTRAS_OPEN: String = "ru.calvovel.android.EXTRAS_OPEN"
const val EXTRAS_TITLE: String = "ru.calvovel.android.EXTRAS_TITLE"
const val EXTRAS_SCREEN_TITLE: String = "ru.calvovel.android.EXTRAS_SCREEN_TITLE"
const val EXTRAS_FULL_DEEP_LINK = "ru.calvovel.android.EXTRAS_FULL_DEEP_LINK"

/**
 * These identity keys follow the same prefix pattern as the keys above.
 */
const val EXTRAS_ID: String = "ru.calvovel.android.EXTRAS_ID"
const val EXTRAS_PHONE_NUMBER: String = "ru.calvovel.android.EXTRAS_PHONE_NUMBER"
const val EXTRAS_ONE_TIME_SID: String = "ru.calvovel.android.EXTRAS_ONE_TIME_SID"
const val EXTRAS_USER_ID: String = "ru.calvovel.android.EXTRAS_USER_ID"

/**
 * These are bare lowercase values, not prefixed like the keys above.
 */
const val AUTHORITY_CONTENT: String = "content"
const val AUTHORITY_PIN: String = "pin"
