/*
 * Looks up one row of paper_order_details by its integer id and turns it into a
 * WelvoViaDetailsEntity, or returns null when no row matches. The class is itself a function of
 * SQLiteConnection: the instance holds the id, and the caller supplies the connection when it runs
 * it. invoke prepares the query, binds the id, finds every column index by name, reads at most the
 * first row, and closes the statement on every path. The books column is parsed into a list
 * through WelvoViaDetailsConverters. The three customer columns become one nested CustomerEntity,
 * or null.
 */
package ru.calvovel.android.core.db.room.paperorderdetails

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import ru.calvovel.android.core.db.room.typeconverters.WelvoViaDetailsConverters

class WelvoViaDetailsByIdLoader(
  val id: Int,
) : (SQLiteConnection) -> WelvoViaDetailsEntity? {
  /**
   * Runs the lookup on the given connection. The result is null only when the query returns no
   * row. A missing column or a null books list throws instead of returning.
   */
  public override operator fun invoke(_connection: SQLiteConnection): WelvoViaDetailsEntity? {
    val _sql: String = "SELECT * FROM paper_order_details WHERE id = ?"

    // The prepared statement has to be released after use, and the finally block below does that
    // on both return and throw.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)

    try {
      var _argIndex: Int = 1
      // Placeholders are numbered from 1. The Int id is widened to Long because bindLong is the
      // integer bind used here.
      _stmt.bindLong(_argIndex, id.toLong())

      // Indices are found by column name rather than assumed from the SELECT * order, so a change
      // in table column order does not shift the reads. A missing column throws before any row is
      // read.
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

      val _result: WelvoViaDetailsEntity?
      if (_stmt.step()) {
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
        // books_json is stored as text and parsed by the converter. A null result is not accepted
        // and ends the query with an IllegalStateException through error().
        val _tmp_1: List<WelvoViaBookEntity>? = WelvoViaDetailsConverters.toBooks(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'kotlin.collections.List<ru.calvovel.android.core.db.room.paperorderdetails.WelvoViaBookEntity>', but it was NULL.")
        } else {
          _tmpBooks = _tmp_1
        }
        val _tmpCancellationAvailable: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfCancellationAvailable).toInt()
        // The flag is stored as an integer: any nonzero value, such as 1 or 2, gives true, and 0
        // gives false.
        _tmpCancellationAvailable = _tmp_2 != 0
        val _tmpPickupPointOpeningHours: String?
        if (_stmt.isNull(_columnIndexOfPickupPointOpeningHours)) {
          _tmpPickupPointOpeningHours = null
        } else {
          _tmpPickupPointOpeningHours = _stmt.getText(_columnIndexOfPickupPointOpeningHours)
        }
        // Customer is null only when full name, email and phone are all NULL. If at least one
        // holds a value, all three are read as text and wrapped in a CustomerEntity.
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
        _result =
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
      } else {
        // When no row has this id, the result is null rather than an exception.
        _result = null
      }
      return _result
    } finally {
      // Runs even when getColumnIndexOrThrow or error() throws, so the statement is closed on
      // every path.
      _stmt.close()
    }
  }
}
