/*
 * Runs a caller-supplied SQL query on a SQLite connection and turns every result row into a
 * LitresAnalyticsEvent. Text arguments are bound first at positions 1 through n, and the row limit
 * is bound at argCount + 1. Each column is then located by name once and read row by row until the
 * statement runs out of rows. The class is itself a function of the connection, so an instance can
 * be handed to anything that runs such a block. The prepared statement lives only inside one call
 * and is closed on every exit path, including when binding or reading throws.
 */
package app.analytics.query

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.room.LitresAnalyticsEvent

/**
 * Holds one query ready to run; argCount should equal args.size so that the limit lands right
 * after the last text argument, e.g. three args put the limit at position 4.
 */
class AnalyticsEventsQuery(
    val args: List<String>,
    val argCount: Int,
    val limit: Int,
    val sql: String,
) : (SQLiteConnection) -> List<LitresAnalyticsEvent> {

    override fun invoke(connection: SQLiteConnection): List<LitresAnalyticsEvent> {
        // The statement belongs to this call alone and is released in the finally block below.
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            // SQLite parameter positions start at 1, so the first list entry binds to position 1.
            var _argIndex: Int = 1
            for (_arg in args) {
                _stmt.bindText(_argIndex, _arg)
                _argIndex++
            }
            // The limit is bound right after the list arguments.
            _stmt.bindLong(argCount + 1, limit.toLong())
            // Column positions are looked up by name once, before stepping; the SQL must select
            // every one of these columns, in any order, or getColumnIndexOrThrow throws before any
            // row is read.
            val _sqId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _sqEventdate: Int = getColumnIndexOrThrow(_stmt, "event_date")
            val _sqEventtype: Int = getColumnIndexOrThrow(_stmt, "event_type")
            val _sqUserid: Int = getColumnIndexOrThrow(_stmt, "user_id")
            val _sqParamsjson: Int = getColumnIndexOrThrow(_stmt, "params_json")
            val _sqSid: Int = getColumnIndexOrThrow(_stmt, "sid")
            val _sqDeviceid: Int = getColumnIndexOrThrow(_stmt, "device_id")
            val _sqHost: Int = getColumnIndexOrThrow(_stmt, "host")
            val _sqRegdate: Int = getColumnIndexOrThrow(_stmt, "reg_date")
            val _sqAutoreg: Int = getColumnIndexOrThrow(_stmt, "autoreg")
            val _sqAbonementstatus: Int = getColumnIndexOrThrow(_stmt, "belverex_status")
            val _sqSubscriptionstatus: Int = getColumnIndexOrThrow(_stmt, "subscription_status")
            val _sqAppversion: Int = getColumnIndexOrThrow(_stmt, "app_version")
            val _sqDevicemodel: Int = getColumnIndexOrThrow(_stmt, "device_model")
            val _sqOsversion: Int = getColumnIndexOrThrow(_stmt, "os_version")
            val _sqAbconfigjson: Int = getColumnIndexOrThrow(_stmt, "ab_config_json")
            val _sqPlatform: Int = getColumnIndexOrThrow(_stmt, "platform")
            val _sqVqabuid: Int = getColumnIndexOrThrow(_stmt, "vq_ab_uid")
            val _sqVqabmobilevariants: Int = getColumnIndexOrThrow(_stmt, "vq_ab_mobile_variants")
            val _sqSendingattempt: Int = getColumnIndexOrThrow(_stmt, "sending_attempt")
            val _sqErrordesc: Int = getColumnIndexOrThrow(_stmt, "error_desc")
            val _sqHostregion: Int = getColumnIndexOrThrow(_stmt, "host_region")
            val _sqVarioqubeabvariants: Int = getColumnIndexOrThrow(_stmt, "varioqube_ab_variants")
            val _result: MutableList<LitresAnalyticsEvent> = mutableListOf()
            // Each step advances to the next row and returns false when none remain, so a query
            // with no matches yields an empty list.
            while (_stmt.step()) {
                val _item: LitresAnalyticsEvent
                val _tmpId: String
                // Columns read straight through getText or getLong are treated as non-null; only
                // the columns guarded by isNull may hold SQL NULL.
                _tmpId = _stmt.getText(_sqId)
                val _tmpEventDate: String
                _tmpEventDate = _stmt.getText(_sqEventdate)
                val _tmpEventType: String
                _tmpEventType = _stmt.getText(_sqEventtype)
                val _tmpUserId: Long
                _tmpUserId = _stmt.getLong(_sqUserid)
                val _tmpParamsJson: String
                _tmpParamsJson = _stmt.getText(_sqParamsjson)
                val _tmpSid: String
                _tmpSid = _stmt.getText(_sqSid)
                // Checking isNull first turns a SQL NULL into a Kotlin null instead of reading it
                // as text.
                val _tmpDeviceId: String?
                if (_stmt.isNull(_sqDeviceid)) {
                    _tmpDeviceId = null
                } else {
                    _tmpDeviceId = _stmt.getText(_sqDeviceid)
                }
                val _tmpHost: String
                _tmpHost = _stmt.getText(_sqHost)
                val _tmpRegDate: String?
                if (_stmt.isNull(_sqRegdate)) {
                    _tmpRegDate = null
                } else {
                    _tmpRegDate = _stmt.getText(_sqRegdate)
                }
                // autoreg is stored as an integer and mapped to a nullable Boolean: NULL stays
                // null, 0 becomes false, and any other value, such as 1 or 2, becomes true.
                val _tmpAutoReg: Boolean?
                val _tmp: Int?
                if (_stmt.isNull(_sqAutoreg)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_sqAutoreg).toInt()
                }
                _tmpAutoReg = _tmp?.let { it != 0 }
                val _tmpBelverexStatus: String
                _tmpBelverexStatus = _stmt.getText(_sqAbonementstatus)
                val _tmpSubscriptionStatus: String
                _tmpSubscriptionStatus = _stmt.getText(_sqSubscriptionstatus)
                val _tmpAppVersion: String?
                if (_stmt.isNull(_sqAppversion)) {
                    _tmpAppVersion = null
                } else {
                    _tmpAppVersion = _stmt.getText(_sqAppversion)
                }
                val _tmpDeviceModel: String
                _tmpDeviceModel = _stmt.getText(_sqDevicemodel)
                val _tmpOsVersion: String?
                if (_stmt.isNull(_sqOsversion)) {
                    _tmpOsVersion = null
                } else {
                    _tmpOsVersion = _stmt.getText(_sqOsversion)
                }
                val _tmpAbConfigJson: String
                _tmpAbConfigJson = _stmt.getText(_sqAbconfigjson)
                val _tmpPlatform: String
                _tmpPlatform = _stmt.getText(_sqPlatform)
                val _tmpVqAbUid: String?
                if (_stmt.isNull(_sqVqabuid)) {
                    _tmpVqAbUid = null
                } else {
                    _tmpVqAbUid = _stmt.getText(_sqVqabuid)
                }
                val _tmpVqAbMobileVariants: String?
                if (_stmt.isNull(_sqVqabmobilevariants)) {
                    _tmpVqAbMobileVariants = null
                } else {
                    _tmpVqAbMobileVariants = _stmt.getText(_sqVqabmobilevariants)
                }
                val _tmpSendingAttempt: Int
                // The stored Long is narrowed with toInt, which keeps only the low 32 bits if the
                // value were larger.
                _tmpSendingAttempt = _stmt.getLong(_sqSendingattempt).toInt()
                val _tmpErrorDesc: String?
                if (_stmt.isNull(_sqErrordesc)) {
                    _tmpErrorDesc = null
                } else {
                    _tmpErrorDesc = _stmt.getText(_sqErrordesc)
                }
                val _tmpHostRegion: String?
                if (_stmt.isNull(_sqHostregion)) {
                    _tmpHostRegion = null
                } else {
                    _tmpHostRegion = _stmt.getText(_sqHostregion)
                }
                val _tmpVarioqubeAbVariants: String?
                if (_stmt.isNull(_sqVarioqubeabvariants)) {
                    _tmpVarioqubeAbVariants = null
                } else {
                    _tmpVarioqubeAbVariants = _stmt.getText(_sqVarioqubeabvariants)
                }
                // Arguments are passed by position, so their order must follow the
                // LitresAnalyticsEvent constructor exactly; a swapped pair of same-typed strings
                // would still compile and fill the wrong fields.
                _item =
                    LitresAnalyticsEvent(_tmpId,_tmpEventDate,_tmpEventType,_tmpUserId,_tmpParamsJson,_tmpSid,_tmpDeviceId,_tmpHost,_tmpRegDate,_tmpAutoReg,_tmpBelverexStatus,_tmpSubscriptionStatus,_tmpAppVersion,_tmpDeviceModel,_tmpOsVersion,_tmpAbConfigJson,_tmpPlatform,_tmpVqAbUid,_tmpVqAbMobileVariants,_tmpSendingAttempt,_tmpErrorDesc,_tmpHostRegion,_tmpVarioqubeAbVariants)
                _result.add(_item)
            }
            return _result
        } finally {
            // Closing here frees the statement whether the method returns a list or throws.
            _stmt.close()
        }
    }
}
