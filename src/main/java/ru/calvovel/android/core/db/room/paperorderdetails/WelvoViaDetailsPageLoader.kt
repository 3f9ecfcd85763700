/*
 * Reads one page of paper_order_details rows, ordered by created_at descending, and maps each row
 * to a WelvoViaDetailsEntity. The instance holds limit and offset, and invoke receives the
 * connection, so the object can be run as a function from SQLiteConnection to a list. Row mapping
 * follows WelvoViaDetailsByIdLoader column for column. Optional text gets null checks, books are
 * parsed through WelvoViaDetailsConverters, the integer flag becomes a Boolean, and the three
 * customer columns fold into one CustomerEntity or null. The statement is closed on every path,
 * including when a row fails to map.
 */
package ru.calvovel.android.core.db.room.paperorderdetails

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import ru.calvovel.android.core.db.room.typeconverters.WelvoViaDetailsConverters

class WelvoViaDetailsPageLoader(
  val limit: Int,
  val offset: Int,
) : (SQLiteConnection) -> List<WelvoViaDetailsEntity> {
  /**
   * Returns an empty list, never null, when the table is empty or the offset is past the last row.
   */
  public override operator fun invoke(_connection: SQLiteConnection): List<WelvoViaDetailsEntity>
      {
    // With limit 20 and offset 40, this returns rows 41 through 60 of the created_at descending
    // order. created_at is compared as the stored text.
    val _sql: String =
        "SELECT * FROM paper_order_details ORDER BY created_at DESC LIMIT ? OFFSET ?"

    val _stmt: SQLiteStatement = _connection.prepare(_sql)

    try {
      var _argIndex: Int = 1
      // Bind indices follow the placeholder order in the SQL: index 1 is LIMIT and index 2 is
      // OFFSET. Swapping them would return a different page without any error.
      _stmt.bindLong(_argIndex, limit.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, offset.toLong())

      // Column indices are found once before the loop and reused for every row. A missing column
      // throws before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")

      val _columnIndexOfRetailNumber: Int = getColumnIndexOrThrow(_stmt, "retail_number")

      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")

      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")

      val _columnIndexOfPickupPointId: Int = getColumnIndexOrThrow(_stmt, "pickup_point_id")

      val _columnIndexOfPickupPointName: Int = getColumnIndexOrThrow(_stmt, "pickup_point_name")

      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")

      val _columnIndexOfDeliveryAt: Int = getColumnIndexOrThrow(_stmt, "delivery_at")

      val _columnIndexOfPickupExpiresAt: Int = getColumnIndexOrThrow(_stmt, "pickup_expires_at")

      val _columnIndexOfBooksJson: Int = getColumnIndexOrThrow(_stmt, "books_json")

      val _columnIndexOfCancellationAvailable: Int = getColumnIndexOrThrow(_stmt,
          "cancellation_available")

      val _columnIndexOfPickupPointOpeningHours: Int = getColumnIndexOrThrow(_stmt,
          "pickup_point_opening_hours")

      val _columnIndexOfCustomerFullName: Int = getColumnIndexOrThrow(_stmt, "customer_full_name")

      val _columnIndexOfCustomerEmail: Int = getColumnIndexOrThrow(_stmt, "customer_email")

      val _columnIndexOfCustomerPhone: Int = getColumnIndexOrThrow(_stmt, "customer_phone")

      val _result: MutableList<WelvoViaDetailsEntity> = mutableListOf()
      // Each step() moves to the next row and returns false after the last one, which ends the
      // loop.
      while (_stmt.step()) {
        val _item: WelvoViaDetailsEntity
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpRetailNumber: Long
        _tmpRetailNumber = _stmt.getLong(_columnIndexOfRetailNumber)
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpStatus: String?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        }
        val _tmpPickupPointId: String?
        if (_stmt.isNull(_columnIndexOfPickupPointId)) {
          _tmpPickupPointId = null
        } else {
          _tmpPickupPointId = _stmt.getText(_columnIndexOfPickupPointId)
        }
        val _tmpPickupPointName: String?
        if (_stmt.isNull(_columnIndexOfPickupPointName)) {
          _tmpPickupPointName = null
        } else {
          _tmpPickupPointName = _stmt.getText(_columnIndexOfPickupPointName)
        }
        val _tmpAddress: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        }
        val _tmpDeliveryAt: String?
        if (_stmt.isNull(_columnIndexOfDeliveryAt)) {
          _tmpDeliveryAt = null
        } else {
          _tmpDeliveryAt = _stmt.getText(_columnIndexOfDeliveryAt)
        }
        val _tmpPickupExpiresAt: String?
        if (_stmt.isNull(_columnIndexOfPickupExpiresAt)) {
          _tmpPickupExpiresAt = null
        } else {
          _tmpPickupExpiresAt = _stmt.getText(_columnIndexOfPickupExpiresAt)
        }
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfBooksJson)
        val _tmpBooks: List<WelvoViaBookEntity>
        // A null parse result throws an IllegalStateException for the whole page, so one bad
        // books_json row means no rows from this page are returned.
        val _tmp_1: List<WelvoViaBookEntity>? = WelvoViaDetailsConverters.toBooks(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'kotlin.collections.List<ru.calvovel.android.core.db.room.paperorderdetails.WelvoViaBookEntity>', but it was NULL.")
        } else {
          _tmpBooks = _tmp_1
        }
        val _tmpCancellationAvailable: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfCancellationAvailable).toInt()
        // Any nonzero stored value gives true: 1 gives true and 0 gives false.
        _tmpCancellationAvailable = _tmp_2 != 0
        val _tmpPickupPointOpeningHours: String?
        if (_stmt.isNull(_columnIndexOfPickupPointOpeningHours)) {
          _tmpPickupPointOpeningHours = null
        } else {
          _tmpPickupPointOpeningHours = _stmt.getText(_columnIndexOfPickupPointOpeningHours)
        }
        // Customer is null only when full name, email and phone are all NULL. Otherwise all three
        // are read as text into one CustomerEntity.
        val _tmpCustomer: CustomerEntity?
        if (_stmt.isNull(_columnIndexOfCustomerFullName) &&
            _stmt.isNull(_columnIndexOfCustomerEmail) && _stmt.isNull(_columnIndexOfCustomerPhone)) {
          _tmpCustomer = null
        } else {
          val _tmpFullName: String
          _tmpFullName = _stmt.getText(_columnIndexOfCustomerFullName)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfCustomerEmail)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfCustomerPhone)
          _tmpCustomer = CustomerEntity(
              fullName = _tmpFullName,
              email = _tmpEmail,
              phone = _tmpPhone,
          )
        }
        _item =
            WelvoViaDetailsEntity(
              id = _tmpId,
              retailNumber = _tmpRetailNumber,
              createdAt = _tmpCreatedAt,
              status = _tmpStatus,
              pickupPointId = _tmpPickupPointId,
              pickupPointName = _tmpPickupPointName,
              address = _tmpAddress,
              deliveryAt = _tmpDeliveryAt,
              pickupExpiresAt = _tmpPickupExpiresAt,
              customer = _tmpCustomer,
              books = _tmpBooks,
              cancellationAvailable = _tmpCancellationAvailable,
              pickupPointOpeningHours = _tmpPickupPointOpeningHours,
            )
        // Items are appended in the order step() yields the rows, so the list keeps the ORDER BY
        // order.
        _result.add(_item)
      }
      return _result
    } finally {
      // Closes the statement after the loop ends normally or after any throw from column lookup or
      // row mapping.
      _stmt.close()
    }
  }
}
