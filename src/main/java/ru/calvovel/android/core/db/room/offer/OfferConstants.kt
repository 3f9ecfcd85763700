/*
 * Holds the table name, column names and campaign codes of the offers table, shared by the Room
 * migrations in this package. The second group maps the older ORMLite column and table names, and
 * most of them simply alias the Room names.
 */
package ru.calvovel.android.core.db.room.offer

object OfferConstants {
    const val TABLE_NAME = "offers"

    const val COLUMN_ID = "id"
    const val COLUMN_CAMPAIGN = "campaign"
    const val COLUMN_ADDED = "added"
    const val COLUMN_VALID_TILL_TIMESTAMP = "valid_till_timestamp"
    const val COLUMN_VIEWS_COUNT = "views_count"
    const val COLUMN_CLASS = "class"
    const val COLUMN_XML = "present_price"
    const val COLUMN_PRICE = "offer_price"
    const val COLUMN_LAST_VIEW_TIMESTAMP = "last_view_timestamp"
    const val COLUMN_BELVEREX = "belverex"
    /**
     * Campaign codes are compared against the integer `campaign` column, e.g. `campaign = 4`
     * selects the ads-free offer.
     */
    const val OLD_COMPAIGN_FOUR_BOOK_PRESENT = 2
    const val ADS_FREE_CAMPAIGN = 4

    // constants for migration from ormlite
    const val OLD_COLUMN_OFFER_ID = "_id"
    const val OLD_COLUMN_OFFER_CAMPAIGN = COLUMN_CAMPAIGN
    const val OLD_COLUMN_OFFER_ADDED = COLUMN_ADDED
    const val OLD_COLUMN_OFFER_VALID_TILL_TIMESTAMP = COLUMN_VALID_TILL_TIMESTAMP
    const val OLD_COLUMN_OFFER_VIEWS_COUNT = COLUMN_VIEWS_COUNT
    const val OLD_COLUMN_OFFER_CLASS = COLUMN_CLASS
    const val OLD_COLUMN_OFFER_XML = COLUMN_XML
    const val OLD_COLUMN_OFFER_PRICE = COLUMN_PRICE
    const val OLD_COLUMN_LAST_VIEW_TIMESTAMP = COLUMN_LAST_VIEW_TIMESTAMP
    const val OLD_COLUMN_BELVEREX = COLUMN_BELVEREX
    /**
     * The legacy table name differs from `TABLE_NAME` only in case.
     */
    const val OLD_ORMLITE_OFFER_TABLE_NAME = "Offers"
}
