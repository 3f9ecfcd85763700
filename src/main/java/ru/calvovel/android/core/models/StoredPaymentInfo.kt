/*
 * Maps one payment order to a row of the payment_orders table through ORMLite annotations, keyed
 * by the order id. The primary constructor gives each column a default. The no-arg constructor
 * lets ORMLite build an empty instance and then fill its fields from a row. Column names, the
 * table name, a delimiter and a set of integer type ids live in the companion as compile-time
 * constants, so the annotations can refer to them.
 */
package ru.calvovel.android.core.models

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Because the COLUMN_ORDER_ID field is marked id = true, orderId is the primary key. The table
 * holds at most one row per order id, and an instance made by the no-arg constructor carries an
 * empty id until ORMLite sets it from a row.
 */
@DatabaseTable(tableName = StoredPaymentInfo.TABLE_NAME)
data class StoredPaymentInfo(
    @DatabaseField(columnName = COLUMN_ORDER_ID, id = true)
    val orderId: String,
    @DatabaseField(columnName = COLUMN_ORDER_STATUS)
    val status: Int = 0,
    @DatabaseField(columnName = COLUMN_ERROR_CODE)
    val errorCode: Int = 0,
    @DatabaseField(columnName = COLUMN_INAPP_PRICE_VALUE)
    var inappPriceValue: Long? = null,
    @DatabaseField(columnName = COLUMN_BASE_PRICE)
    val mBasePrice: Float? = null,
    @DatabaseField(columnName = COLUMN_FINAL_PRICE)
    val mFinalPrice: Float? = null,
    @DatabaseField(columnName = COLUMN_INAPP_PRICE)
    val mInappPrice: String? = null,
    @DatabaseField(columnName = COLUMN_INAPP_BASE_PRICE)
    val mInappBasePrice: String? = null,
    @DatabaseField(columnName = COLUMN_INAPP_NAME)
    val mInappName: String? = null,
    @DatabaseField(columnName = COLUMN_TITLE)
    val title: String? = null,
    @DatabaseField(columnName = COLUMN_IDS)
    var idsDbField: String? = null,
    @DatabaseField(columnName = COLUMN_ITEM_ID)
    val mItemId: Long? = null,
    @DatabaseField(columnName = COLUMN_INAPP_CURRENCY_CODE)
    val inappCurrencyCode: String? = null,
    @DatabaseField(columnName = COLUMN_ITEM_TYPE)
    var mItemTypeInt: Int? = null,
    @DatabaseField(canBeNull = true, columnName = COLUMN_DISCOUNT_MINUTES)
    val discountMinutes: Int? = null,
    @DatabaseField(canBeNull = true, columnName = COLUMN_DISCOUNT_SIZE)
    val discountSize: Int? = null,
    @DatabaseField(columnName = COLUMN_NOTIFY_ID)
    val notifyId: Long = 0L,
    @DatabaseField(columnName = COLUMN_USER_ID)
    val userId: Long = 0L,
    @DatabaseField(columnName = COLUMN_PURCHASE_STATUS)
    val success: Boolean = false,
    @DatabaseField(columnName = COLUMN_REASON)
    val reason: String? = null,
    @DatabaseField(columnName = COLUMN_ADDITIONAL_PAYMENT_INFO)
    val additionalPaymentInfoDbField: String? = null,
    @DatabaseField(columnName = COLUMN_PAYMENT_METHOD)
    val paymentMethod: String? = null,
    @DatabaseField(columnName = COLUMN_SUM)
    val sum: Float = 0.0f,
    @DatabaseField(columnName = COLUMN_CURRENCY)
    val currency: String? = null
) {
    // No-arg constructor used by ORMLite
    constructor() : this(
        "", 0, 0, 0L, 0.0f, 0.0f, null, null, null, null, null, null, null, 0, null, null, 0L, 0L,
        false, null, null, null, 0.0f, null
    )

    // Each value here is const because annotation arguments must be compile-time constants. The
    // strings are the stored schema, so changing one points ORMLite at a different column or table
    // than existing databases contain.
    companion object {
        const val TABLE_NAME = "payment_orders"

        // Column name for the field
        const val COLUMN_ORDER_ID = "_id"
        const val COLUMN_ORDER_STATUS = "order_status"
        const val COLUMN_ERROR_CODE = "error_code"
        const val COLUMN_BASE_PRICE = "base_price"
        const val COLUMN_FINAL_PRICE = "final_price"
        const val COLUMN_INAPP_PRICE = "inapp_price"
        const val COLUMN_INAPP_PRICE_VALUE = "inapp_price_value"
        const val COLUMN_INAPP_BASE_PRICE = "inapp_base_price"
        const val COLUMN_INAPP_NAME = "inapp_name"
        const val COLUMN_TITLE = "title"
        const val COLUMN_IDS = "item_ids"
        const val COLUMN_ITEM_ID = "item_id"
        const val COLUMN_INAPP_CURRENCY_CODE = "inapp_currency_code"
        const val COLUMN_ITEM_TYPE = "item_type"
        const val COLUMN_DISCOUNT_MINUTES = "discount_minutes"
        const val COLUMN_DISCOUNT_SIZE = "discount_size"
        const val COLUMN_NOTIFY_ID = "notify_id"
        const val COLUMN_USER_ID = "user_id"
        const val COLUMN_PURCHASE_STATUS = "purchase_status"
        const val COLUMN_REASON = "reason"
        // The property additionalPaymentInfoDbField is stored under the shorter name
        // additional_info, so queries built by hand must use this constant rather than the
        // property name.
        const val COLUMN_ADDITIONAL_PAYMENT_INFO = "additional_info"
        const val COLUMN_PAYMENT_METHOD = "payment_method"
        const val COLUMN_SUM = "sum"
        const val COLUMN_CURRENCY = "currency"

        const val DELIMITER = ";;"

        // Registered payment type ids:
        const val SEQUENCE_TYPE_ID = 1
        const val TTS_AUDIO_BOOK_TYPE_ID = 2
        const val SEVERAL_BOOKS_TYPE_ID = 3
        const val SUBSCRIPTION_TYPE_ID = 4
        const val TOP_UP_TYPE_ID = 5
        // The ids cover 0 to 6 with no gaps, and 0 is listed out of order here. A new type id must
        // avoid all seven existing values.
        const val BOOK_TYPE_ID = 0
        const val PODCAST_TYPE_ID = 6
    }
}
