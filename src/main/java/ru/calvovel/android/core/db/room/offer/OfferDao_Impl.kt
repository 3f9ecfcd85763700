/*
 * Backs OfferDao with direct SQLite statements on the given RoomDatabase. Writes bind every
 * OfferEntity field into one INSERT OR REPLACE through a reusable insert adapter. Reads resolve
 * column positions by name and then map each row back into an entity. Each call runs inside
 * performSuspending: getAll as a read-only call outside a transaction, and both writes as writable
 * calls inside a transaction. Every prepared statement is closed in a finally block, so a failing
 * step or row mapping does not leave it open.
 */
package ru.calvovel.android.core.db.room.offer

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST",
    "LocalVariableName", "REDUNDANT_PROJECTION",
    "RemoveRedundantQualifierName")
public class OfferDao_Impl(
  private val __db: RoomDatabase
) : OfferDao {
  private val insertAdapter: EntityInsertAdapter<OfferEntity> = object :
      EntityInsertAdapter<OfferEntity>() {
    // Placeholder order must match the bind indexes below: 1 is id through 10 is belverex.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `offers` (`id`,`campaign`,`added`,`valid_till_timestamp`,`views_count`,`class`,`present_price`,`last_view_timestamp`,`offer_price`,`belverex`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: OfferEntity) {
      statement.bindLong(1, entity.id)
      // campaign and classId are Int but SQLite binds integers as Long, so they are widened here
      // and narrowed back with toInt in getAll.
      statement.bindLong(2, entity.campaign.toLong())
      statement.bindText(3, entity.added)
      statement.bindLong(4, entity.validTillTimestamp)
      statement.bindLong(5, entity.viewsCount)
      statement.bindLong(6, entity.classId.toLong())
      // Property xml is stored in column present_price; a null value binds SQL NULL rather than
      // text, so getAll can return it as null.
      val _tmpPresentPrice: String? = entity.xml
      if (_tmpPresentPrice == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpPresentPrice)
      }
      val _tmpLastViewTimeStamp: Long? = entity.lastViewTimeStamp
      if (_tmpLastViewTimeStamp == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, _tmpLastViewTimeStamp)
      }
      val _tmpOfferPrice: Float? = entity.price
      if (_tmpOfferPrice == null) {
        statement.bindNull(9)
      } else {
        // Float is widened to Double for binding and narrowed with toFloat on read, so a value
        // such as 0.1f round-trips unchanged.
        statement.bindDouble(9, _tmpOfferPrice.toDouble())
      }
      val _tmpBelverex: String? = entity.belverex
      if (_tmpBelverex == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpBelverex)
      }
    }
  }

  /**
   * Because the statement is INSERT OR REPLACE on primary key id, saving an entity whose id
   * already exists replaces the whole stored row.
   */
  public override suspend fun createOrUpdate(offerEntity: OfferEntity): Unit = performSuspending(__db, false, true) { _connection ->
    insertAdapter.insert(_connection, offerEntity)
  }

  public override suspend fun getAll(): List<OfferEntity> {
    val _sql: String = "SELECT * FROM offers"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Positions are looked up once, before the loop; a missing column throws here, before any
        // row is mapped.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCampaign: Int = getColumnIndexOrThrow(_stmt, "campaign")
        val _columnIndexOfAdded: Int = getColumnIndexOrThrow(_stmt, "added")
        val _columnIndexOfValidTillTimestamp: Int = getColumnIndexOrThrow(_stmt,
            "valid_till_timestamp")
        val _columnIndexOfViewsCount: Int = getColumnIndexOrThrow(_stmt, "views_count")
        val _columnIndexOfClassId: Int = getColumnIndexOrThrow(_stmt, "class")
        val _columnIndexOfPresentPrice: Int = getColumnIndexOrThrow(_stmt, "present_price")
        val _columnIndexOfLastViewTimeStamp: Int = getColumnIndexOrThrow(_stmt,
            "last_view_timestamp")
        val _columnIndexOfOfferPrice: Int = getColumnIndexOrThrow(_stmt, "offer_price")
        val _columnIndexOfBelverex: Int = getColumnIndexOrThrow(_stmt, "belverex")
        val _result: MutableList<OfferEntity> = mutableListOf()
        // step returns false after the last row, so an empty table yields an empty list.
        while (_stmt.step()) {
          val _item: OfferEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCampaign: Int
          _tmpCampaign = _stmt.getLong(_columnIndexOfCampaign).toInt()
          val _tmpAdded: String
          // added is read without an isNull check because the entity declares it non-null.
          _tmpAdded = _stmt.getText(_columnIndexOfAdded)
          val _tmpValidTillTimestamp: Long
          _tmpValidTillTimestamp = _stmt.getLong(_columnIndexOfValidTillTimestamp)
          val _tmpViewsCount: Long
          _tmpViewsCount = _stmt.getLong(_columnIndexOfViewsCount)
          val _tmpClassId: Int
          _tmpClassId = _stmt.getLong(_columnIndexOfClassId).toInt()
          val _tmpPresentPrice: String?
          if (_stmt.isNull(_columnIndexOfPresentPrice)) {
            _tmpPresentPrice = null
          } else {
            _tmpPresentPrice = _stmt.getText(_columnIndexOfPresentPrice)
          }
          val _tmpLastViewTimeStamp: Long?
          if (_stmt.isNull(_columnIndexOfLastViewTimeStamp)) {
            _tmpLastViewTimeStamp = null
          } else {
            _tmpLastViewTimeStamp = _stmt.getLong(_columnIndexOfLastViewTimeStamp)
          }
          val _tmpOfferPrice: Float?
          if (_stmt.isNull(_columnIndexOfOfferPrice)) {
            _tmpOfferPrice = null
          } else {
            _tmpOfferPrice = _stmt.getDouble(_columnIndexOfOfferPrice).toFloat()
          }
          val _tmpBelverex: String?
          if (_stmt.isNull(_columnIndexOfBelverex)) {
            _tmpBelverex = null
          } else {
            _tmpBelverex = _stmt.getText(_columnIndexOfBelverex)
          }
          // Arguments are positional and must follow OfferEntity's declaration order;
          // present_price feeds the xml parameter.
          _item = OfferEntity(_tmpId,_tmpCampaign,_tmpAdded,_tmpValidTillTimestamp,_tmpViewsCount,_tmpClassId,_tmpPresentPrice,_tmpLastViewTimeStamp,_tmpOfferPrice,_tmpBelverex)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM offers"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE produces no result rows, so a single step runs it to completion.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column maps to a Long, Int, String or Float, which need no
     * converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
