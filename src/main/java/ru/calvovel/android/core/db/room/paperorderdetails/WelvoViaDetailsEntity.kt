/*
 * Declares a Room table of paper order details, where one row holds one order. Each scalar
 * property maps to a column whose name comes from a constant in the companion object. Customer
 * fields are embedded into the same row, and the book list is stored in a single column. The
 * nullable properties accept rows that lack those details, while id, retailNumber, createdAt,
 * books and cancellationAvailable must always be present.
 */
package ru.calvovel.android.core.db.room.paperorderdetails

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table name comes from TABLE_NAME, so renaming that constant also renames the table that Room
 * expects.
 */
@Entity(tableName = WelvoViaDetailsEntity.TABLE_NAME)
data class WelvoViaDetailsEntity(
    @PrimaryKey
    @ColumnInfo(name = WelvoViaDetailsEntity.ID)
    val id: Int,
    @ColumnInfo(name = WelvoViaDetailsEntity.RETAIL_NUMBER)
    val retailNumber: Long,
    @ColumnInfo(name = WelvoViaDetailsEntity.CREATED_AT)
    val createdAt: String,
    @ColumnInfo(name = WelvoViaDetailsEntity.STATUS)
    val status: String?,
    @ColumnInfo(name = WelvoViaDetailsEntity.PICKUP_POINT_ID)
    val pickupPointId: String?,
    @ColumnInfo(name = WelvoViaDetailsEntity.PICKUP_POINT_NAME)
    val pickupPointName: String?,
    @ColumnInfo(name = WelvoViaDetailsEntity.ADDRESS)
    val address: String?,
    @ColumnInfo(name = WelvoViaDetailsEntity.DELIVERY_AT)
    val deliveryAt: String?,
    @ColumnInfo(name = WelvoViaDetailsEntity.PICKUP_EXPIRES_AT)
    val pickupExpiresAt: String?,
    @Embedded
    val customer: CustomerEntity?,
    @ColumnInfo(name = WelvoViaDetailsEntity.BOOKS_JSON)
    val books: List<WelvoViaBookEntity>,
    @ColumnInfo(name = WelvoViaDetailsEntity.CANCELLATION_AVAILABLE)
    val cancellationAvailable: Boolean,
    @ColumnInfo(name = WelvoViaDetailsEntity.PICKUP_POINT_OPENING_HOURS)
    val pickupPointOpeningHours: String?,
) {
    /**
     * These constants are the column names used in the annotations above. The migration spells the
     * same names as literal SQL, so any rename here must be made there too, or the schema will no
     * longer match.
     */
    companion object {
        const val TABLE_NAME = "paper_order_details"
        const val ID = "id"
        const val RETAIL_NUMBER = "retail_number"
        const val CREATED_AT = "created_at"
        const val STATUS = "status"
        const val PICKUP_POINT_ID = "pickup_point_id"
        const val PICKUP_POINT_NAME = "pickup_point_name"
        const val ADDRESS = "address"
        const val DELIVERY_AT = "delivery_at"
        const val PICKUP_EXPIRES_AT = "pickup_expires_at"
        /**
         * These customer column names are not referenced in this file's annotations.
         */
        const val CUSTOMER_FULL_NAME = "customer_full_name"
        const val CUSTOMER_EMAIL = "customer_email"
        const val CUSTOMER_PHONE = "customer_phone"
        const val BOOKS_JSON = "books_json"
        const val CANCELLATION_AVAILABLE = "cancellation_available"
        const val PICKUP_POINT_OPENING_HOURS = "pickup_point_opening_hours"
    }
}
