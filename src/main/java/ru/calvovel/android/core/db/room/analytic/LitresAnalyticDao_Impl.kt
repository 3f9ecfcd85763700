/*
 * Implements the analytics DAO on Room's SQLiteStatement API, running each call through
 * performSuspending on the single RoomDatabase held in db. Writes go through two adapters built
 * once in init. Their bind methods map an event's 23 fields onto positional parameters, in the
 * same column order as their SQL text. Reads prepare a statement, bind arguments and resolve
 * column indexes by name, then rebuild events field by field, checking nullable columns with
 * isNull. Each statement prepared in this class is closed in a finally block after its rows are
 * read.
 */
package ru.calvovel.android.core.db.room.analytic

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import ru.calvovel.android.core.models.room.LitresAnalyticsEvent

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class LitresAnalyticDao_Impl(
  __db: RoomDatabase,
) : LitresAnalyticDao {
  /**
   * The database that every method passes to performSuspending, which supplies the connection the
   * statements run on.
   */
  private val db: RoomDatabase

  /**
   * Built once in init and reused for every insert; its SQL text and bind positions must stay in
   * step with the table's columns.
   */
  private val insertAdapter: EntityInsertAdapter<LitresAnalyticsEvent>

  /**
   * Used only by update, where it rewrites all 23 columns of the row whose id matches the event's
   * id.
   */
  private val deleteOrUpdateAdapter: EntityDeleteOrUpdateAdapter<LitresAnalyticsEvent>
  init {
    this.db = __db
    this.insertAdapter = object : EntityInsertAdapter<LitresAnalyticsEvent>() {
      // INSERT OR REPLACE makes an event with an existing id overwrite that row instead of
      // failing, which matches the REPLACE strategy declared on the interface.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `litres_analytic` (`id`,`event_date`,`event_type`,`user_id`,`params_json`,`sid`,`device_id`,`host`,`reg_date`,`autoreg`,`belverex_status`,`subscription_status`,`app_version`,`device_model`,`os_version`,`ab_config_json`,`platform`,`vq_ab_uid`,`vq_ab_mobile_variants`,`sending_attempt`,`error_desc`,`host_region`,`varioqube_ab_variants`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Positions 1 to 23 follow the column list in the SQL above. Moving a column in the SQL
      // without moving its bind shifts every later value into the wrong column.
      protected override fun bind(statement: SQLiteStatement, entity: LitresAnalyticsEvent) {
        statement.bindText(1, entity.eventId)
        statement.bindText(2, entity.eventDate)
        statement.bindText(3, entity.eventType)
        statement.bindLong(4, entity.userId)
        statement.bindText(5, entity.eventParametersJson)
        statement.bindText(6, entity.sid)
        // Absent nullable fields are bound as SQL NULL rather than as text, so the nullable
        // columns hold real NULLs that the readers map back to null.
        val _tmpdeviceId: String? = entity.deviceId
        if (_tmpdeviceId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpdeviceId)
        }
        statement.bindText(8, entity.host)
        val _tmpregistrationDate: String? = entity.registrationDate
        if (_tmpregistrationDate == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpregistrationDate)
        }
        // The optional Boolean is stored as 1 for true and 0 for false, and stays NULL when
        // unknown, so reads can restore all three states.
        val _tmpautoreg: Int? = entity.isAutoreg?.let { if (it) 1 else 0 }
        if (_tmpautoreg == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpautoreg.toLong())
        }
        statement.bindText(11, entity.belverexStatus)
        statement.bindText(12, entity.subsbcriptionStatus)
        val _tmpappVersion: String? = entity.appVersion
        if (_tmpappVersion == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpappVersion)
        }
        statement.bindText(14, entity.deviceModel)
        val _tmposVersion: String? = entity.osVersion
        if (_tmposVersion == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmposVersion)
        }
        statement.bindText(16, entity.abVariantsJson)
        statement.bindText(17, entity.platform)
        val _tmpvqAbUid: String? = entity.vqAbUid
        if (_tmpvqAbUid == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpvqAbUid)
        }
        val _tmpvqAbMobileVariants: String? = entity.vqAbMobileVariants
        if (_tmpvqAbMobileVariants == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpvqAbMobileVariants)
        }
        // The Int attempt counter is widened to Long because bindLong is the only integer binder
        // used here.
        statement.bindLong(20, entity.sendingAttempt.toLong())
        val _tmperrorDesc: String? = entity.errorDesc
        if (_tmperrorDesc == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmperrorDesc)
        }
        val _tmphostRegion: String? = entity.hostregion
        if (_tmphostRegion == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmphostRegion)
        }
        val _tmpvarioqubeAbVariants: String? = entity.varioqubeAbVariants
        if (_tmpvarioqubeAbVariants == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpvarioqubeAbVariants)
        }
      }
    }
    this.deleteOrUpdateAdapter = object : EntityDeleteOrUpdateAdapter<LitresAnalyticsEvent>() {
      // OR ABORT stops this statement on a constraint violation. An event whose id matches no row
      // changes nothing, because the WHERE clause finds no row.
      protected override fun createQuery(): String = "UPDATE OR ABORT `litres_analytic` SET `id` = ?,`event_date` = ?,`event_type` = ?,`user_id` = ?,`params_json` = ?,`sid` = ?,`device_id` = ?,`host` = ?,`reg_date` = ?,`autoreg` = ?,`belverex_status` = ?,`subscription_status` = ?,`app_version` = ?,`device_model` = ?,`os_version` = ?,`ab_config_json` = ?,`platform` = ?,`vq_ab_uid` = ?,`vq_ab_mobile_variants` = ?,`sending_attempt` = ?,`error_desc` = ?,`host_region` = ?,`varioqube_ab_variants` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LitresAnalyticsEvent) {
        // Parameter 1 sets id to the event's own id, so the matched row's key is rewritten to the
        // value it already has.
        statement.bindText(1, entity.eventId)
        statement.bindText(2, entity.eventDate)
        statement.bindText(3, entity.eventType)
        statement.bindLong(4, entity.userId)
        statement.bindText(5, entity.eventParametersJson)
        statement.bindText(6, entity.sid)
        val _tmpdeviceId: String? = entity.deviceId
        if (_tmpdeviceId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpdeviceId)
        }
        statement.bindText(8, entity.host)
        val _tmpregistrationDate: String? = entity.registrationDate
        if (_tmpregistrationDate == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpregistrationDate)
        }
        val _tmpautoreg: Int? = entity.isAutoreg?.let { if (it) 1 else 0 }
        if (_tmpautoreg == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpautoreg.toLong())
        }
        statement.bindText(11, entity.belverexStatus)
        statement.bindText(12, entity.subsbcriptionStatus)
        val _tmpappVersion: String? = entity.appVersion
        if (_tmpappVersion == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpappVersion)
        }
        statement.bindText(14, entity.deviceModel)
        val _tmposVersion: String? = entity.osVersion
        if (_tmposVersion == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmposVersion)
        }
        statement.bindText(16, entity.abVariantsJson)
        statement.bindText(17, entity.platform)
        val _tmpvqAbUid: String? = entity.vqAbUid
        if (_tmpvqAbUid == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpvqAbUid)
        }
        val _tmpvqAbMobileVariants: String? = entity.vqAbMobileVariants
        if (_tmpvqAbMobileVariants == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpvqAbMobileVariants)
        }
        statement.bindLong(20, entity.sendingAttempt.toLong())
        val _tmperrorDesc: String? = entity.errorDesc
        if (_tmperrorDesc == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmperrorDesc)
        }
        val _tmphostRegion: String? = entity.hostregion
        if (_tmphostRegion == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmphostRegion)
        }
        val _tmpvarioqubeAbVariants: String? = entity.varioqubeAbVariants
        if (_tmpvarioqubeAbVariants == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpvarioqubeAbVariants)
        }
        // Parameter 24 feeds the WHERE clause; it is the same eventId that was bound as parameter
        // 1.
        statement.bindText(24, entity.eventId)
      }
    }
  }

  /**
   * The flags given to performSuspending mark this call as a write that runs inside a transaction;
   * update and deleteEvent pass the same flags.
   */
  public override suspend fun insert(event: LitresAnalyticsEvent): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapter.insert(_connection, event)
  }

  public override suspend fun update(event: LitresAnalyticsEvent): Unit = performSuspending(db, false, true) { _connection ->
    deleteOrUpdateAdapter.handle(_connection, event)
  }

  /**
   * The SQL is built on each call because the number of placeholders depends on how many ids are
   * ignored. For two ignored ids the text reads NOT IN( ?,?) LIMIT ?, and the limit is bound at
   * index 3.
   */
  public override suspend fun getAllEvents(ignoredEventIds: List<String>, limit: Int): List<LitresAnalyticsEvent> {
    val _sql: String = buildString {
      append("SELECT * FROM litres_analytic where id NOT IN( ")
      appendPlaceholders(this, ignoredEventIds.size)
      append(") LIMIT ")
      append("?")
    }
    // Runs in read-only mode without a transaction, like the other two queries.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // Ids are bound from index 1 in list order, one for each placeholder appended above.
      var _argIndex: Int = 1
      for (_item: String in ignoredEventIds) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      // The limit always comes right after the last id. With an empty list no placeholders are
      // appended, so the limit lands at index 1.
      _argIndex = 1 + ignoredEventIds.size
      // In SQLite a negative LIMIT means no limit, so a negative value returns every row that is
      // not ignored.
      _stmt.bindLong(_argIndex, limit.toLong())
      try {
        // Indexes are looked up by name once, before the first step, and the lookup throws if the
        // result set lacks a named column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEventDate: Int = getColumnIndexOrThrow(_stmt, "event_date")
        val _columnIndexOfEventType: Int = getColumnIndexOrThrow(_stmt, "event_type")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfEventParametersJson: Int = getColumnIndexOrThrow(_stmt, "params_json")
        val _columnIndexOfSid: Int = getColumnIndexOrThrow(_stmt, "sid")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
        val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
        val _columnIndexOfRegistrationDate: Int = getColumnIndexOrThrow(_stmt, "reg_date")
        val _columnIndexOfAutoreg: Int = getColumnIndexOrThrow(_stmt, "autoreg")
        val _columnIndexOfBelverexStatus: Int = getColumnIndexOrThrow(_stmt, "belverex_status")
        val _columnIndexOfSubsbcriptionStatus: Int = getColumnIndexOrThrow(_stmt, "subscription_status")
        val _columnIndexOfAppVersion: Int = getColumnIndexOrThrow(_stmt, "app_version")
        val _columnIndexOfDeviceModel: Int = getColumnIndexOrThrow(_stmt, "device_model")
        val _columnIndexOfOsVersion: Int = getColumnIndexOrThrow(_stmt, "os_version")
        val _columnIndexOfAbVariantsJson: Int = getColumnIndexOrThrow(_stmt, "ab_config_json")
        val _columnIndexOfPlatform: Int = getColumnIndexOrThrow(_stmt, "platform")
        val _columnIndexOfVqAbUid: Int = getColumnIndexOrThrow(_stmt, "vq_ab_uid")
        val _columnIndexOfVqAbMobileVariants: Int = getColumnIndexOrThrow(_stmt, "vq_ab_mobile_variants")
        val _columnIndexOfSendingAttempt: Int = getColumnIndexOrThrow(_stmt, "sending_attempt")
        val _columnIndexOfErrorDesc: Int = getColumnIndexOrThrow(_stmt, "error_desc")
        val _columnIndexOfHostRegion: Int = getColumnIndexOrThrow(_stmt, "host_region")
        val _columnIndexOfVarioqubeAbVariants: Int = getColumnIndexOrThrow(_stmt, "varioqube_ab_variants")
        val _result: MutableList<LitresAnalyticsEvent> = mutableListOf()
        // Each step yields one row. The query has no ORDER BY, so SQLite decides which rows fill
        // the limit.
        while (_stmt.step()) {
          val _item_1: LitresAnalyticsEvent
          val _tmpEventId: String
          // Columns declared NOT NULL are read directly; only the nullable ones are checked with
          // isNull first.
          _tmpEventId = _stmt.getText(_columnIndexOfId)
          val _tmpEventDate: String
          _tmpEventDate = _stmt.getText(_columnIndexOfEventDate)
          val _tmpEventType: String
          _tmpEventType = _stmt.getText(_columnIndexOfEventType)
          val _tmpUserId: Long
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
          val _tmpEventParametersJson: String
          _tmpEventParametersJson = _stmt.getText(_columnIndexOfEventParametersJson)
          val _tmpSid: String
          _tmpSid = _stmt.getText(_columnIndexOfSid)
          // Checking isNull before getText makes a stored NULL come back as a null field.
          val _tmpDeviceId: String?
          if (_stmt.isNull(_columnIndexOfDeviceId)) {
            _tmpDeviceId = null
          } else {
            _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          }
          val _tmpHost: String
          _tmpHost = _stmt.getText(_columnIndexOfHost)
          val _tmpRegistrationDate: String?
          if (_stmt.isNull(_columnIndexOfRegistrationDate)) {
            _tmpRegistrationDate = null
          } else {
            _tmpRegistrationDate = _stmt.getText(_columnIndexOfRegistrationDate)
          }
          val _tmpAutoreg: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfAutoreg)) {
            _tmp = null
          } else {
            // The column is read as a Long and narrowed to Int before the Boolean test below.
            _tmp = _stmt.getLong(_columnIndexOfAutoreg).toInt()
          }
          // Any non-zero value becomes true, 0 becomes false and NULL stays null; a stored 2 would
          // read as true.
          _tmpAutoreg = _tmp?.let { it != 0 }
          val _tmpBelverexStatus: String
          _tmpBelverexStatus = _stmt.getText(_columnIndexOfBelverexStatus)
          val _tmpSubsbcriptionStatus: String
          _tmpSubsbcriptionStatus = _stmt.getText(_columnIndexOfSubsbcriptionStatus)
          val _tmpAppVersion: String?
          if (_stmt.isNull(_columnIndexOfAppVersion)) {
            _tmpAppVersion = null
          } else {
            _tmpAppVersion = _stmt.getText(_columnIndexOfAppVersion)
          }
          val _tmpDeviceModel: String
          _tmpDeviceModel = _stmt.getText(_columnIndexOfDeviceModel)
          val _tmpOsVersion: String?
          if (_stmt.isNull(_columnIndexOfOsVersion)) {
            _tmpOsVersion = null
          } else {
            _tmpOsVersion = _stmt.getText(_columnIndexOfOsVersion)
          }
          val _tmpAbVariantsJson: String
          _tmpAbVariantsJson = _stmt.getText(_columnIndexOfAbVariantsJson)
          val _tmpPlatform: String
          _tmpPlatform = _stmt.getText(_columnIndexOfPlatform)
          val _tmpVqAbUid: String?
          if (_stmt.isNull(_columnIndexOfVqAbUid)) {
            _tmpVqAbUid = null
          } else {
            _tmpVqAbUid = _stmt.getText(_columnIndexOfVqAbUid)
          }
          val _tmpVqAbMobileVariants: String?
          if (_stmt.isNull(_columnIndexOfVqAbMobileVariants)) {
            _tmpVqAbMobileVariants = null
          } else {
            _tmpVqAbMobileVariants = _stmt.getText(_columnIndexOfVqAbMobileVariants)
          }
          val _tmpSendingAttempt: Int
          // Narrowed back to Int with toInt, the reverse of the widening done on insert.
          _tmpSendingAttempt = _stmt.getLong(_columnIndexOfSendingAttempt).toInt()
          val _tmpErrorDesc: String?
          if (_stmt.isNull(_columnIndexOfErrorDesc)) {
            _tmpErrorDesc = null
          } else {
            _tmpErrorDesc = _stmt.getText(_columnIndexOfErrorDesc)
          }
          val _tmpHostRegion: String?
          if (_stmt.isNull(_columnIndexOfHostRegion)) {
            _tmpHostRegion = null
          } else {
            _tmpHostRegion = _stmt.getText(_columnIndexOfHostRegion)
          }
          val _tmpVarioqubeAbVariants: String?
          if (_stmt.isNull(_columnIndexOfVarioqubeAbVariants)) {
            _tmpVarioqubeAbVariants = null
          } else {
            _tmpVarioqubeAbVariants = _stmt.getText(_columnIndexOfVarioqubeAbVariants)
          }
          // The arguments are positional, so their order must match the order of the entity
          // constructor's parameters.
          _item_1 = LitresAnalyticsEvent(_tmpEventId,_tmpEventDate,_tmpEventType,_tmpUserId,_tmpEventParametersJson,_tmpSid,_tmpDeviceId,_tmpHost,_tmpRegistrationDate,_tmpAutoreg,_tmpBelverexStatus,_tmpSubsbcriptionStatus,_tmpAppVersion,_tmpDeviceModel,_tmpOsVersion,_tmpAbVariantsJson,_tmpPlatform,_tmpVqAbUid,_tmpVqAbMobileVariants,_tmpSendingAttempt,_tmpErrorDesc,_tmpHostRegion,_tmpVarioqubeAbVariants)
          _result.add(_item_1)
        }
        // An empty table, or one where every id is ignored, yields an empty list rather than null.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first row for the id, or null when there is none.
   */
  public override suspend fun getEvent(id: String): LitresAnalyticsEvent? {
    val _sql: String = "SELECT * FROM litres_analytic WHERE id = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEventDate: Int = getColumnIndexOrThrow(_stmt, "event_date")
        val _columnIndexOfEventType: Int = getColumnIndexOrThrow(_stmt, "event_type")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfEventParametersJson: Int = getColumnIndexOrThrow(_stmt, "params_json")
        val _columnIndexOfSid: Int = getColumnIndexOrThrow(_stmt, "sid")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
        val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
        val _columnIndexOfRegistrationDate: Int = getColumnIndexOrThrow(_stmt, "reg_date")
        val _columnIndexOfAutoreg: Int = getColumnIndexOrThrow(_stmt, "autoreg")
        val _columnIndexOfBelverexStatus: Int = getColumnIndexOrThrow(_stmt, "belverex_status")
        val _columnIndexOfSubsbcriptionStatus: Int = getColumnIndexOrThrow(_stmt, "subscription_status")
        val _columnIndexOfAppVersion: Int = getColumnIndexOrThrow(_stmt, "app_version")
        val _columnIndexOfDeviceModel: Int = getColumnIndexOrThrow(_stmt, "device_model")
        val _columnIndexOfOsVersion: Int = getColumnIndexOrThrow(_stmt, "os_version")
        val _columnIndexOfAbVariantsJson: Int = getColumnIndexOrThrow(_stmt, "ab_config_json")
        val _columnIndexOfPlatform: Int = getColumnIndexOrThrow(_stmt, "platform")
        val _columnIndexOfVqAbUid: Int = getColumnIndexOrThrow(_stmt, "vq_ab_uid")
        val _columnIndexOfVqAbMobileVariants: Int = getColumnIndexOrThrow(_stmt, "vq_ab_mobile_variants")
        val _columnIndexOfSendingAttempt: Int = getColumnIndexOrThrow(_stmt, "sending_attempt")
        val _columnIndexOfErrorDesc: Int = getColumnIndexOrThrow(_stmt, "error_desc")
        val _columnIndexOfHostRegion: Int = getColumnIndexOrThrow(_stmt, "host_region")
        val _columnIndexOfVarioqubeAbVariants: Int = getColumnIndexOrThrow(_stmt, "varioqube_ab_variants")
        val _result: LitresAnalyticsEvent?
        if (_stmt.step()) {
          val _tmpEventId: String
          _tmpEventId = _stmt.getText(_columnIndexOfId)
          val _tmpEventDate: String
          _tmpEventDate = _stmt.getText(_columnIndexOfEventDate)
          val _tmpEventType: String
          _tmpEventType = _stmt.getText(_columnIndexOfEventType)
          val _tmpUserId: Long
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
          val _tmpEventParametersJson: String
          _tmpEventParametersJson = _stmt.getText(_columnIndexOfEventParametersJson)
          val _tmpSid: String
          _tmpSid = _stmt.getText(_columnIndexOfSid)
          val _tmpDeviceId: String?
          if (_stmt.isNull(_columnIndexOfDeviceId)) {
            _tmpDeviceId = null
          } else {
            _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          }
          val _tmpHost: String
          _tmpHost = _stmt.getText(_columnIndexOfHost)
          val _tmpRegistrationDate: String?
          if (_stmt.isNull(_columnIndexOfRegistrationDate)) {
            _tmpRegistrationDate = null
          } else {
            _tmpRegistrationDate = _stmt.getText(_columnIndexOfRegistrationDate)
          }
          val _tmpAutoreg: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfAutoreg)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfAutoreg).toInt()
          }
          _tmpAutoreg = _tmp?.let { it != 0 }
          val _tmpBelverexStatus: String
          _tmpBelverexStatus = _stmt.getText(_columnIndexOfBelverexStatus)
          val _tmpSubsbcriptionStatus: String
          _tmpSubsbcriptionStatus = _stmt.getText(_columnIndexOfSubsbcriptionStatus)
          val _tmpAppVersion: String?
          if (_stmt.isNull(_columnIndexOfAppVersion)) {
            _tmpAppVersion = null
          } else {
            _tmpAppVersion = _stmt.getText(_columnIndexOfAppVersion)
          }
          val _tmpDeviceModel: String
          _tmpDeviceModel = _stmt.getText(_columnIndexOfDeviceModel)
          val _tmpOsVersion: String?
          if (_stmt.isNull(_columnIndexOfOsVersion)) {
            _tmpOsVersion = null
          } else {
            _tmpOsVersion = _stmt.getText(_columnIndexOfOsVersion)
          }
          val _tmpAbVariantsJson: String
          _tmpAbVariantsJson = _stmt.getText(_columnIndexOfAbVariantsJson)
          val _tmpPlatform: String
          _tmpPlatform = _stmt.getText(_columnIndexOfPlatform)
          val _tmpVqAbUid: String?
          if (_stmt.isNull(_columnIndexOfVqAbUid)) {
            _tmpVqAbUid = null
          } else {
            _tmpVqAbUid = _stmt.getText(_columnIndexOfVqAbUid)
          }
          val _tmpVqAbMobileVariants: String?
          if (_stmt.isNull(_columnIndexOfVqAbMobileVariants)) {
            _tmpVqAbMobileVariants = null
          } else {
            _tmpVqAbMobileVariants = _stmt.getText(_columnIndexOfVqAbMobileVariants)
          }
          val _tmpSendingAttempt: Int
          _tmpSendingAttempt = _stmt.getLong(_columnIndexOfSendingAttempt).toInt()
          val _tmpErrorDesc: String?
          if (_stmt.isNull(_columnIndexOfErrorDesc)) {
            _tmpErrorDesc = null
          } else {
            _tmpErrorDesc = _stmt.getText(_columnIndexOfErrorDesc)
          }
          val _tmpHostRegion: String?
          if (_stmt.isNull(_columnIndexOfHostRegion)) {
            _tmpHostRegion = null
          } else {
            _tmpHostRegion = _stmt.getText(_columnIndexOfHostRegion)
          }
          val _tmpVarioqubeAbVariants: String?
          if (_stmt.isNull(_columnIndexOfVarioqubeAbVariants)) {
            _tmpVarioqubeAbVariants = null
          } else {
            _tmpVarioqubeAbVariants = _stmt.getText(_columnIndexOfVarioqubeAbVariants)
          }
          _result = LitresAnalyticsEvent(_tmpEventId,_tmpEventDate,_tmpEventType,_tmpUserId,_tmpEventParametersJson,_tmpSid,_tmpDeviceId,_tmpHost,_tmpRegistrationDate,_tmpAutoreg,_tmpBelverexStatus,_tmpSubsbcriptionStatus,_tmpAppVersion,_tmpDeviceModel,_tmpOsVersion,_tmpAbVariantsJson,_tmpPlatform,_tmpVqAbUid,_tmpVqAbMobileVariants,_tmpSendingAttempt,_tmpErrorDesc,_tmpHostRegion,_tmpVarioqubeAbVariants)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deleting an id that does not exist affects no row and raises no error.
   */
  public override suspend fun deleteEvent(id: String) {
    val _sql: String = "DELETE FROM litres_analytic WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      try {
        // step runs the DELETE; it produces no rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * COUNT(id) counts non-null ids, which equals the row count because id is declared NOT NULL.
   */
  public override suspend fun getEventsCount(): Long {
    val _sql: String = "SELECT COUNT(id) FROM litres_analytic"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long
        // An aggregate query returns one row, so the 0 fallback only covers a step that yields
        // nothing.
        if (_stmt.step()) {
          val _tmp: Long
          // Column 0 holds the single COUNT value.
          _tmp = _stmt.getLong(0)
          _result = _tmp
        } else {
          _result = 0L
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every field maps straight to a text or integer column without a type
     * converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
