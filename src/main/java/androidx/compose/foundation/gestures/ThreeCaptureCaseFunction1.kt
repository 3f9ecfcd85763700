package androidx.compose.foundation.gestures

import androidx.collection.ArrayMap
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.unit.Velocity
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.model.WorkTypeConverters
import androidx.work.impl.model.fetchWorkProgress
import androidx.work.impl.model.fetchWorkTags
import androidx.work.impl.utils.NetworkRequestCompat

class ThreeCaptureCaseFunction1(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val branch: Int,
) : Function1<Any?, Any?> {

    /**
     * Branch 0 finishes a drag; any other branch runs a query and returns the list it builds.
     */
    override fun invoke(p1: Any?) = when (branch) {
        0 -> {
            val velocityTracker = first as VelocityTracker
            val scope = second as PointerInputScope
            val dragGestureNode = third as DragGestureNode
            val upEvent = p1 as PointerInputChange
            velocityTracker.addPointerInputChange(upEvent)
            val maximumVelocity = scope.viewConfiguration.maximumFlingVelocity
            // Each axis is capped at the platform's maximum fling velocity, the same bound for x
            // and y.
            val velocity = velocityTracker.calculateVelocity(
                Velocity(maximumVelocity, maximumVelocity)
            )
            // Clearing the samples keeps this gesture's points out of the next gesture's velocity.
            velocityTracker.resetTracking()

            dragGestureNode.u?.trySend(
                DragEvent.DragStopped(
                    velocity.toValidVelocity(),
                    false
                )
            )
            Unit
        }

        else -> {

         val _sql = first as String
            val _argCountTotal = second as List<String>
            val workSpecDao = third as WorkSpecDao_Impl
            val `_connection` = p1 as SQLiteConnection
            // The statement is closed in finally, so it is released even when binding, stepping or
            // decoding throws.
            val _stmt: SQLiteStatement = `_connection`.prepare(_sql)
            try {
                // SQLite parameter indexes start at 1; list entries fill the placeholders in list
                // order, so the list must match their count and order.
                var _argIndex = 1
                for (_item: String in _argCountTotal) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                val _stmtByIdMap: ArrayMap<String, ArrayList<String>> = ArrayMap()
                val _shouldFetchCallbacks: ArrayMap<String, ArrayList<Data>> = ArrayMap()
                // The first pass only gathers distinct ids from column 0 with empty lists; an id
                // repeated across rows still maps to one list.
                while (_stmt.step()) {
                    val _key: String = _stmt.getText(0)
                    if (!_stmtByIdMap.containsKey(_key)) {
                        _stmtByIdMap[_key] = ArrayList()
                    }
                    val _key_1: String = _stmt.getText(0)
                    if (!_shouldFetchCallbacks.containsKey(_key_1)) {
                        _shouldFetchCallbacks[_key_1] = ArrayList()
                    }
                }
                // reset rewinds the statement for a second pass over the same rows; SQLite keeps
                // the bound parameters across a reset.
                _stmt.reset()
                // Both maps go to b and a on the same connection before any row is built; the
                // second pass reads whatever lists they hold afterwards.
                workSpecDao.fetchWorkTags(`_connection`, _stmtByIdMap)
                workSpecDao.fetchWorkProgress(`_connection`, _shouldFetchCallbacks)
                val _result: MutableList<WorkSpec.WorkInfoPojo> = mutableListOf()
                while (_stmt.step()) {
                    val _item_1: WorkSpec.WorkInfoPojo
                    val _tmpId: String
                    _tmpId = _stmt.getText(0)
                    val _tmpState: WorkInfo.State
                    val _tmp: Int
                    // Integer columns are read as Long and narrowed with toInt, which wraps values
                    // outside the Int range.
                    _tmp = _stmt.getLong(1).toInt()
                    _tmpState = WorkTypeConverters.intToState(_tmp)
                    val _tmpOutput: Data
                    val _tmp_1: ByteArray
                    _tmp_1 = _stmt.getBlob(2)
                    _tmpOutput = Data.fromByteArray(_tmp_1)
                    val _tmpInitialDelay: Int
                    _tmpInitialDelay = _stmt.getLong(3).toInt()
                    val _tmpRunAttemptCount: Int
                    _tmpRunAttemptCount = _stmt.getLong(4).toInt()
                    val _tmpPeriodStartTime: Long
                    // Column indexes are not read in order (14 to 22 come before 5 to 13); each
                    // index must match the query's select list, not the constructor order.
                    _tmpPeriodStartTime = _stmt.getLong(14)
                    val _tmpMinimumRetentionDuration: Long
                    _tmpMinimumRetentionDuration = _stmt.getLong(15)
                    val _tmpScheduleRequestedAt: Long
                    _tmpScheduleRequestedAt = _stmt.getLong(16)
                    val _tmpBackoffPolicy: BackoffPolicy
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(17).toInt()
                    _tmpBackoffPolicy = WorkTypeConverters.intToBackoffPolicy(_tmp_2)
                    val _tmpBackoffDelayDuration: Long
                    _tmpBackoffDelayDuration = _stmt.getLong(18)
                    val _tmpLastEnqueueTime: Long
                    _tmpLastEnqueueTime = _stmt.getLong(19)
                    val _tmpMinimumRetentionDuration_1: Int
                    _tmpMinimumRetentionDuration_1 = _stmt.getLong(20).toInt()
                    val _tmpScheduleRequestedAt_1: Long
                    _tmpScheduleRequestedAt_1 = _stmt.getLong(21)
                    val _tmpBackoffPolicy_1: Int
                    _tmpBackoffPolicy_1 = _stmt.getLong(22).toInt()
                    val _tmpIn: NetworkType
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(5).toInt()
                    _tmpIn = WorkTypeConverters.intToNetworkType(_tmp_5)
                    val _tmpRequiredNetworkRequestCompat: NetworkRequestCompat
                    val _tmp_6: ByteArray
                    _tmp_6 = _stmt.getBlob(6)
                    _tmpRequiredNetworkRequestCompat = WorkTypeConverters.toNetworkRequest(_tmp_6)
                    val _tmpMinLatencyMillis: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(7).toInt()
                    // Any nonzero stored value reads as true; only 0 reads as false.
                    _tmpMinLatencyMillis = _tmp_7 != 0
                    val _tmpMaxExecutionDelayMillis: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(8).toInt()
                    _tmpMaxExecutionDelayMillis = _tmp_8 != 0
                    val _tmpRequestedAtMillis: Boolean
                    val _tmp_9: Int
                    _tmp_9 = _stmt.getLong(9).toInt()
                    _tmpRequestedAtMillis = _tmp_9 != 0
                    val _tmpRequiredNetworkRequestCompat_1: Boolean
                    val _tmp_10: Int
                    _tmp_10 = _stmt.getLong(10).toInt()
                    _tmpRequiredNetworkRequestCompat_1 = _tmp_10 != 0
                    val _tmpRequestedAtMillis_1: Long
                    _tmpRequestedAtMillis_1 = _stmt.getLong(11)
                    val _tmpMinLatencyMillis_1: Long
                    _tmpMinLatencyMillis_1 = _stmt.getLong(12)
                    val _tmpMaxExecutionDelayMillis_1: Set<Constraints.ContentUriTrigger>
                    val _tmp_11: ByteArray
                    _tmp_11 = _stmt.getBlob(13)
                    _tmpMaxExecutionDelayMillis_1 = WorkTypeConverters.byteArrayToSetOfTriggers(_tmp_11)
                    val _tmpIn_1: Constraints
                    // Arguments are matched by position, so the local names do not decide which
                    // Constraints field each value fills.
                    _tmpIn_1 = Constraints(_tmpRequiredNetworkRequestCompat, _tmpIn, _tmpMinLatencyMillis, _tmpMaxExecutionDelayMillis, _tmpRequestedAtMillis, _tmpRequiredNetworkRequestCompat_1, _tmpRequestedAtMillis_1, _tmpMinLatencyMillis_1, _tmpMaxExecutionDelayMillis_1)
                    val _tmpTags: List<String>
                    val _tmp_12: String
                    _tmp_12 = _stmt.getText(0)
                    // Every id from the first pass has an entry, so the lookup succeeds while the
                    // second pass sees the same ids; an unseen id makes getValue throw
                    // NoSuchElementException.
                    _tmpTags = _stmtByIdMap.getValue(_tmp_12)
                    val _tmpProgress: List<Data>
                    val _tmp_13: String
                    _tmp_13 = _stmt.getText(0)
                    _tmpProgress = _shouldFetchCallbacks.getValue(_tmp_13)
                    _item_1 = WorkSpec.WorkInfoPojo(_tmpId, _tmpState, _tmpOutput, _tmpPeriodStartTime, _tmpMinimumRetentionDuration, _tmpScheduleRequestedAt, _tmpIn_1, _tmpInitialDelay, _tmpBackoffPolicy, _tmpBackoffDelayDuration, _tmpLastEnqueueTime, _tmpMinimumRetentionDuration_1, _tmpRunAttemptCount, _tmpScheduleRequestedAt_1, _tmpBackoffPolicy_1, _tmpTags, _tmpProgress)
                    _result.add(_item_1)
                }
                // A query with no rows returns an empty list.
                _result
            } finally {
                _stmt.close()
            }        }

    }

}

// DragGestureNode's private drag event channel (library field `channel`), read by reflection.
@Suppress("UNCHECKED_CAST")
private val DragGestureNode.u: kotlinx.coroutines.channels.Channel<DragEvent>?
    get() = DragGestureNode::class.java.getDeclaredField("channel").also { it.isAccessible = true }.get(this) as kotlinx.coroutines.channels.Channel<DragEvent>?
