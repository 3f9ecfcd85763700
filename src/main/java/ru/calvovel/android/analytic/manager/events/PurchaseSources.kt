package ru.calvovel.android.analytic.manager.events

/**
 * Purchase sources that AppMetrica receives in the `click_buy` event ([SOURCE_PURCHASE]); the two
 * reader trial sources (ebook trial upsale / upgrade) are reported under these names.
 */
enum class PurchaseSources(val source: String) {
    PURCHASE_SOURCE_READER("reader"),
    PURCHASE_SOURCE_READER_TRIAL("reader_trial"),
}
