/*
 * Runs a caller-supplied SELECT over workspec on the SQLiteConnection passed to invoke and turns
 * each row into a WorkSpec.WorkInfoPojo with its tags and progress attached. The entries of names
 * fill the placeholders in order. The statement is stepped twice: the first pass gathers ids into
 * two maps, and the DAO in field fills per-id lists through its private fetches. After a reset,
 * the second pass builds the objects. The result is an ArrayList in row order.
 */
package androidx.work.impl.model

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.impl.utils.NetworkRequestCompat

/**
 * sql must select the 23 workspec columns in the order read below, from id at 0 to stop_reason at
 * 22, and must hold one placeholder per entry in names.
 */
class WorkInfoPojosQuery(
    val sql: String,
    val names: List<String>,
    val field: WorkSpecDao_Impl,
) : Function1<Any?, Any?> {
    override fun invoke(
        p1: Any?,
    ): Any? = run  {
        val _connection = p1 as SQLiteConnection
        val _sql: String = this@WorkInfoPojosQuery.sql
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        val _result: ArrayList<WorkSpec.WorkInfoPojo> = ArrayList<WorkSpec.WorkInfoPojo>()
        try {
            var _argIndex: Int = 1
            // Each name is bound as text from index 1 upward; an empty names list binds nothing.
            for (_item: String in this@WorkInfoPojosQuery.names) {
                _stmt.bindText(_argIndex, _item)
                _argIndex ++
            }
            // From here _argIndex serves as the column index of state.
            _argIndex = 1
            val _columnIndexOfId: Int = 0
            val _tmpTagsMap:
                    ArrayMap<kotlin.String, ArrayList<kotlin.String>> =
                ArrayMap()
            val _tmpProgressMap: ArrayMap<kotlin.String, ArrayList<Data>> = ArrayMap()
            // First pass collects the ids whose tags and progress are loaded up front.
            while (_stmt.step()) {
                val _tmpKey: kotlin.String = _stmt.getText(_columnIndexOfId)
                // An id repeated across rows keeps its first list, so those rows share it.
                if (!_tmpTagsMap.containsKey(_tmpKey)) {
                    _tmpTagsMap.put(_tmpKey, ArrayList<kotlin.String>())
                }
                val _tmpKey_1: kotlin.String = _stmt.getText(_columnIndexOfId)
                if (!_tmpProgressMap.containsKey(_tmpKey_1)) {
                    _tmpProgressMap.put(_tmpKey_1, ArrayList<Data>())
                }
            }
            // reset rewinds to the first row while the bound names stay in place, so the second
            // loop sees the same rows.
            _stmt.reset()
            // Both fetches reach private WorkSpecDao_Impl methods by reflection and fill the lists
            // in place; they must finish before the second loop reads the lists. Renaming those
            // methods breaks this query at run time.
            this@WorkInfoPojosQuery.field.fetchWorkTags(_connection, _tmpTagsMap)
            this@WorkInfoPojosQuery.field.fetchWorkProgress(_connection, _tmpProgressMap)
            while (_stmt.step()) {
                val _tmpId: kotlin.String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpState: WorkInfo.State
                val _tmp: Int
                // State is stored as an integer and converted by WorkTypeConverters.intToState.
                _tmp = _stmt.getLong(_argIndex).toInt()
                _tmpState = WorkTypeConverters.intToState(_tmp)
                val _tmpOutput: Data
                val _tmp_1: ByteArray
                _tmp_1 = _stmt.getBlob(2)
                _tmpOutput = Data.fromByteArray(_tmp_1)
                val _tmpRunAttemptCount: kotlin.Int
                _tmpRunAttemptCount = _stmt.getLong(3).toInt()
                val _tmpGeneration: kotlin.Int
                _tmpGeneration = _stmt.getLong(4).toInt()
                val _tmpInitialDelay: kotlin.Long
                _tmpInitialDelay = _stmt.getLong(14)
                val _tmpIntervalDuration: kotlin.Long
                _tmpIntervalDuration = _stmt.getLong(15)
                val _tmpFlexDuration: kotlin.Long
                _tmpFlexDuration = _stmt.getLong(16)
                val _tmpBackoffPolicy: BackoffPolicy
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(17).toInt()
                _tmpBackoffPolicy = WorkTypeConverters.intToBackoffPolicy(_tmp_2)
                val _tmpBackoffDelayDuration: kotlin.Long
                _tmpBackoffDelayDuration = _stmt.getLong(18)
                val _tmpLastEnqueueTime: kotlin.Long
                _tmpLastEnqueueTime = _stmt.getLong(19)
                val _tmpPeriodCount: kotlin.Int
                _tmpPeriodCount = _stmt.getLong(20).toInt()
                val _tmpNextScheduleTimeOverride: kotlin.Long
                _tmpNextScheduleTimeOverride = _stmt.getLong(21)
                val _tmpStopReason: kotlin.Int
                _tmpStopReason = _stmt.getLong(22).toInt()
                val _tmpConstraints: Constraints
                val _tmpRequiredNetworkType: NetworkType
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(5).toInt()
                _tmpRequiredNetworkType = WorkTypeConverters.intToNetworkType(_tmp_3)
                val _tmpRequiredNetworkRequest: NetworkRequestCompat
                val _tmp_4: ByteArray = _stmt.getBlob(6)
                _tmpRequiredNetworkRequest = WorkTypeConverters.toNetworkRequest(_tmp_4)
                val _tmpRequiresCharging: kotlin.Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(7).toInt()
                // Any nonzero stored value, for example 2, counts as true; only 0 is false.
                _tmpRequiresCharging = _tmp_5 != 0
                val _tmpRequiresDeviceIdle: kotlin.Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(8).toInt()
                _tmpRequiresDeviceIdle = _tmp_6 != 0
                val _tmpRequiresBatteryNotLow: kotlin.Boolean
                val _tmp_7: Int
                _tmp_7 = _stmt.getLong(9).toInt()
                _tmpRequiresBatteryNotLow = _tmp_7 != 0
                val _tmpRequiresStorageNotLow: kotlin.Boolean
                val _tmp_8: Int
                _tmp_8 = _stmt.getLong(10).toInt()
                _tmpRequiresStorageNotLow = _tmp_8 != 0
                val _tmpTriggerContentUpdateDelay: kotlin.Long
                _tmpTriggerContentUpdateDelay = _stmt.getLong(11)
                val _tmpTriggerMaxContentDelay: kotlin.Long
                _tmpTriggerMaxContentDelay = _stmt.getLong(12)
                val _tmpContentUriTriggers: Set<Constraints.ContentUriTrigger>
                val _tmp_9: ByteArray = _stmt.getBlob(13)
                _tmpContentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(_tmp_9)
                // The constraint columns 5 to 13 are gathered into one Constraints value, in
                // constructor order.
                _tmpConstraints = Constraints(
                    _tmpRequiredNetworkRequest,
                    _tmpRequiredNetworkType,
                    _tmpRequiresCharging,
                    _tmpRequiresDeviceIdle,
                    _tmpRequiresBatteryNotLow,
                    _tmpRequiresStorageNotLow,
                    _tmpTriggerContentUpdateDelay,
                    _tmpTriggerMaxContentDelay,
                    _tmpContentUriTriggers
                )
                // getValue throws for an absent key; the first pass added an entry for every id
                // the query returns.
                val _tmpTagsList: MutableList<kotlin.String> =
                    _tmpTagsMap.getValue(_stmt.getText(_columnIndexOfId))
                val _tmpProgressList: List<Data> =
                    _tmpProgressMap.getValue(_stmt.getText(_columnIndexOfId))
                _result.add(
                    WorkSpec.WorkInfoPojo(
                        _tmpId, _tmpState, _tmpOutput, _tmpInitialDelay,
                        _tmpIntervalDuration, _tmpFlexDuration, _tmpConstraints,
                        _tmpRunAttemptCount, _tmpBackoffPolicy,
                        _tmpBackoffDelayDuration, _tmpLastEnqueueTime, _tmpPeriodCount,
                        _tmpGeneration, _tmpNextScheduleTimeOverride, _tmpStopReason,
                        _tmpTagsList, _tmpProgressList
                    )
                )
            }
        } finally {
            _stmt.close()
        }
        // The list is empty when the query matches no row.
        _result
    }
}
