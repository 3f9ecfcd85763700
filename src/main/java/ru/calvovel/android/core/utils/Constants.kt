/*
 * Shared constants: Crashlytics key and priority names for non-fatal reports, store and policy
 * page addresses, a milliseconds-per-second factor and an okhttp tag.
 */
package ru.calvovel.android.core.utils

const val CRASHLYTICS_ACTION_IS_NULL = "Non-Fatal Action is null"
const val CRASHLYTICS_CATEGORY_KEY = "category key"
const val CRASHLYTICS_LABEL_KEY = "label key"
const val CRASHLYTICS_NON_FATAL_ERROR = "error"
const val CRASHLYTICS_NON_FATAL_INFO = "info"
const val CRASHLYTICS_NON_FATAL_KEY = "non_fatal_priority"
const val CRASHLYTICS_SCREEN_NAME_KEY = "screenName key"
const val GOOGLE_PLAY_CLEAN_READ_APP_LINK = "https://play.google.com/store/apps/details?id=com.example.reader"
const val LITRES_BUY_ITEMS_OFERTA_RU = "https://www.bookstore.example/pages/offer/"
const val LITRES_MARKETING_POLICY_RU = "https://www.bookstore.example/static/inc/ru/receive_newsletters.html"
const val LITRES_PRIVACY_POLICY_RU = "https://www.bookstore.example/static/inc/ru/privacy_policy.html"
/**
 * Multiply seconds by this to get milliseconds, so 5 becomes 5000.
 */
const val MILLIS_IN_SECOND = 1000
const val OKHTTP_TAG = "okhttp"
