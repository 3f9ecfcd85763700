package ru.calvovel.android.core.db.room.paperorderdetails

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.db.room.typeconverters.WelvoViaDetailsConverters

/**
 * Binds a WelvoViaDetailsEntity to an INSERT OR REPLACE statement for paper_order_details.
 * createQuery lists fifteen columns, and bind fills the matching 1-based placeholders in the same
 * order, so a new column needs edits in both places and a migration like the ones beside this
 * class.
 */
class WelvoViaDetailsDaoImplClosure: EntityInsertAdapter<WelvoViaDetailsEntity>() {
    override fun createQuery(): String =
            "INSERT OR REPLACE INTO `paper_order_details` (`id`,`retail_number`,`created_at`,`status`,`pickup_point_id`" +
                    ",`pickup_point_name`,`address`,`delivery_at`,`pickup_expires_at`,`books_json`,`cancellation_available`,`pickup_point_opening_hours`" +
                    ",`customer_full_name`,`customer_email`,`customer_phone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: WelvoViaDetailsEntity) {
        // Id, retail number and created_at are bound without null checks, since the entity exposes
        // them as non-null values.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.retailNumber.toLong())
        statement.bindText(3, entity.createdAt)
        if (entity.status == null) statement.bindNull(4) else statement.bindText(4, entity.status)
        if (entity.pickupPointId == null) statement.bindNull(5) else statement.bindText(5, entity.pickupPointId)
        if (entity.pickupPointName == null) statement.bindNull(6) else statement.bindText(6, entity.pickupPointName)
        if (entity.address == null) statement.bindNull(7) else statement.bindText(7, entity.address)
        if (entity.deliveryAt == null) statement.bindNull(8) else statement.bindText(8, entity.deliveryAt)
        if (entity.pickupExpiresAt == null) statement.bindNull(9) else statement.bindText(9, entity.pickupExpiresAt)
        // Books are stored as a single text value built by WelvoViaDetailsConverters.fromBooks.
        statement.bindText(10, WelvoViaDetailsConverters.fromBooks(entity.books))
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        statement.bindLong(11, if (entity.cancellationAvailable) 1 else 0)
        if (entity.pickupPointOpeningHours == null) statement.bindNull(12) else statement.bindText(12, entity.pickupPointOpeningHours)
        // A present customer fills columns 13 to 15; a null customer writes NULL to all three, so
        // a partial customer is never stored.
        if (entity.customer != null) {
            statement.bindText(13,entity.customer.fullName)
            statement.bindText(14, entity.customer.email)
            statement.bindText(15, entity.customer.phone)
        } else {
            statement.bindNull(13)
            statement.bindNull(14)
            statement.bindNull(15)
        }
    }
}
