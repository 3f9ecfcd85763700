/*
 * Acts as a one-argument function that switchFix dispatches to one of seven tasks. The tasks are a
 * back-handler registration tied to a start/stop effect scope, a tag query that loads work specs
 * with their tags and progress, two DAO inserts, a download-complete callback, a conditional
 * UI-state update and a lifecycle observer registration. f0 and f00 are fixed at construction, and
 * p1 supplies the per-call scope, connection, delegate or drawable. Each branch casts its
 * arguments first, so a wrong type throws ClassCastException before any work is done. The query
 * branch returns a list, and branches 2 to 5 return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.activity.compose

import android.graphics.drawable.Drawable

import androidx.activity.compose.internal.BackHandlerDispatcherCompat
import androidx.activity.compose.internal.BackHandlerCompat
import androidx.work.impl.model.fetchWorkTags
import androidx.work.impl.model.fetchWorkProgress
import androidx.collection.ArrayMap
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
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
import androidx.work.impl.utils.NetworkRequestCompat

import ru.calvovel.android.core.db.booktolinkedbook.BookToLinkedBookDao_Impl
import ru.calvovel.android.core.db.room.genre.GenreToChildrenDao_Impl
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.downloader.DownloadForExportDelegate
import ru.calvovel.android.homepage.ui.HomepageViewModel
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginObserver
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginScreenInfoForLoginScreenLambdaInlinedOnDisposeClosure5x0x1
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginViewModel

class DatabaseTaskLambda(
    private val switchFix: Int,
    private val f0: Any,
    private val f00: Any
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when(switchFix){
        0->{
            f0 as BackHandlerDispatcherCompat
            f00 as BackHandlerCompat
            p1 as LifecycleStartStopEffectScope
            f0.addHandler(f00)
            // Removal is registered on the scope's stop-or-dispose callback, so a handler added on
            // start is taken off again on stop or when the effect leaves composition. The branch's
            // value is what onStopOrDispose returns.
            p1.onStopOrDispose { f0.removeHandler(f00) }
        }
        1->{
            f0 as String
            f00 as WorkSpecDao_Impl
            p1 as SQLiteConnection
            val _tmp: String = f0
            // The query selects every work spec that carries the tag bound below. The statement is
            // stepped twice: the first pass only collects ids, and the second builds the results.
            val _stmt: SQLiteStatement = p1.prepare("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN\n            (SELECT work_spec_id FROM worktag WHERE tag=?)")
            try {
                // SQLite placeholder indices start at 1, and this query has one placeholder.
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, _tmp)
                // Both maps are keyed by work spec id. Each returned id gets an empty list so that
                // the helpers can fill it and the later getValue calls find an entry.
                val _collectionDependencies: ArrayMap<String, ArrayList<String>> = ArrayMap()
                val _collectionProgress: ArrayMap<String, ArrayList<Data>> = ArrayMap()
                // The first pass reads only column 0. A repeated id keeps its existing list
                // because of the containsKey checks.
                while (_stmt.step()) {
                    val _key: String = _stmt.getText(0)
                    if (!_collectionDependencies.containsKey(_key)) {
                        _collectionDependencies.put(_key, ArrayList())
                    }
                    val _key_1: String = _stmt.getText(0)
                    if (!_collectionProgress.containsKey(_key_1)) {
                        _collectionProgress.put(_key_1, ArrayList())
                    }
                }
                // reset rewinds the statement to before its first row without clearing the bound
                // tag, so the second loop walks the same rows again.
                _stmt.reset()
                // Each map goes to its helper between the two passes, so the lists are in place
                // before any WorkInfoPojo takes them.
                f00.fetchWorkTags(p1, _collectionDependencies)
                f00.fetchWorkProgress(p1, _collectionProgress)
                val _result: MutableList<WorkSpec.WorkInfoPojo> = ArrayList<WorkSpec.WorkInfoPojo>()
                while (_stmt.step()) {
                    val _item: WorkSpec.WorkInfoPojo
                    val _tmpId: String
                    _tmpId = _stmt.getText(0)
                    val _tmpState: WorkInfo.State
                    // The state is stored as an integer and mapped back through
                    // WorkTypeConverters. The backoff policy and network type are mapped the same
                    // way.
                    _tmpState = WorkTypeConverters.intToState(_stmt.getLong(1).toInt())
                    val _tmpOutput: Data
                    val _tmp_1: ByteArray
                    _tmp_1 = _stmt.getBlob(2)
                    // The output column holds a serialized Data blob, which is decoded here.
                    _tmpOutput = Data.fromByteArray(_tmp_1)
                    val _tmpRunAttemptCount: Int
                    _tmpRunAttemptCount = _stmt.getLong(3).toInt()
                    val _tmpGeneration: Int
                    _tmpGeneration = _stmt.getLong(4).toInt()
                    val _tmpLastEnqueueTime: Long
                    _tmpLastEnqueueTime = _stmt.getLong(14)
                    val _tmpNextScheduleTimeOverride: Long
                    _tmpNextScheduleTimeOverride = _stmt.getLong(15)
                    val _tmpNextScheduleTimeOverrideGeneration: Long
                    _tmpNextScheduleTimeOverrideGeneration = _stmt.getLong(16)
                    val _tmpBackoffPolicy: BackoffPolicy
                    _tmpBackoffPolicy = WorkTypeConverters.intToBackoffPolicy(_stmt.getLong(17).toInt())
                    val _tmpBackoffDelayDuration: Long
                    _tmpBackoffDelayDuration = _stmt.getLong(18)
                    val _tmpPeriodStartTime: Long
                    _tmpPeriodStartTime = _stmt.getLong(19)
                    val _tmpMinimumRetentionDuration: Int
                    _tmpMinimumRetentionDuration = _stmt.getLong(20).toInt()
                    val _tmpScheduleRequestedAt: Long
                    _tmpScheduleRequestedAt = _stmt.getLong(21)
                    val _tmpStopReason: Int
                    _tmpStopReason = _stmt.getLong(22).toInt()
                    val _tmpRequiredNetworkType: NetworkType
                    _tmpRequiredNetworkType = WorkTypeConverters.intToNetworkType(_stmt.getLong(5).toInt())
                    val _tmpRequiredNetworkRequestCompat: NetworkRequestCompat
                    val _tmp_2: ByteArray
                    _tmp_2 = _stmt.getBlob(6)
                    _tmpRequiredNetworkRequestCompat = WorkTypeConverters.toNetworkRequest(_tmp_2)
                    val _tmpRequiresCharging: Boolean
                    // Flags are stored as integers, and any nonzero value reads as true, so 1
                    // gives true and 0 gives false.
                    _tmpRequiresCharging = _stmt.getLong(7).toInt() != 0
                    val _tmpRequiresDeviceIdle: Boolean
                    _tmpRequiresDeviceIdle = _stmt.getLong(8).toInt() != 0
                    val _tmpRequiresBatteryNotLow: Boolean
                    _tmpRequiresBatteryNotLow = _stmt.getLong(9).toInt() != 0
                    val _tmpRequiresStorageNotLow: Boolean
                    _tmpRequiresStorageNotLow = _stmt.getLong(10).toInt() != 0
                    val _tmpTriggerContentUpdateDelay: Long
                    _tmpTriggerContentUpdateDelay = _stmt.getLong(11)
                    val _tmpTriggerMaxContentDelay: Long
                    _tmpTriggerMaxContentDelay = _stmt.getLong(12)
                    val _tmpContentUriTriggers: Set<Constraints.ContentUriTrigger>
                    val _tmp_3: ByteArray
                    _tmp_3 = _stmt.getBlob(13)
                    // The content URI triggers are stored as a blob and decoded into a set.
                    _tmpContentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(_tmp_3)
                    val _tmpConstraints: Constraints
                    // The constraints are assembled from the network, flag, delay and trigger
                    // values read above.
                    _tmpConstraints = Constraints(_tmpRequiredNetworkRequestCompat, _tmpRequiredNetworkType, _tmpRequiresCharging, _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow, _tmpTriggerContentUpdateDelay, _tmpTriggerMaxContentDelay, _tmpContentUriTriggers)
                    val _tmpTagsCollection: MutableList<String>
                    val _tmpKey_1: String
                    _tmpKey_1 = _stmt.getText(0)
                    // getValue throws on a missing key. Every id returned here was given a list in
                    // the first pass.
                    _tmpTagsCollection = _collectionDependencies.getValue(_tmpKey_1)
                    val _tmpProgressCollection: MutableList<Data>
                    val _tmpKey_2: String
                    _tmpKey_2 = _stmt.getText(0)
                    _tmpProgressCollection = _collectionProgress.getValue(_tmpKey_2)
                    _item = WorkSpec.WorkInfoPojo(_tmpId, _tmpState, _tmpOutput, _tmpLastEnqueueTime, _tmpNextScheduleTimeOverride, _tmpNextScheduleTimeOverrideGeneration, _tmpConstraints, _tmpRunAttemptCount, _tmpBackoffPolicy, _tmpBackoffDelayDuration, _tmpPeriodStartTime, _tmpMinimumRetentionDuration, _tmpGeneration, _tmpScheduleRequestedAt, _tmpStopReason, _tmpTagsCollection, _tmpProgressCollection)
                    _result.add(_item)
                }
                // The list is empty when no work spec has the tag.
                _result
            } finally {
                // The statement is closed even if a converter, helper or step throws.
                _stmt.close()
            }
        }
        2->{
            f0 as BookToLinkedBookDao_Impl
            f00 as List<Nothing>
            p1 as SQLiteConnection
            // The list is inserted through the DAO's adapter on the caller's connection.
            f0.__insertAdapterOfBookToLinkedBookEntity.insert(p1, f00)
            Unit
        }
        3->{
            f0 as GenreToChildrenDao_Impl
            f00 as List<Nothing>
            p1 as SQLiteConnection
            // This delegates to the DAO's own insert method, using the same connection.
            f0.insertGenreToChildren(p1, f00)
            Unit
        }
        4->{
            f0 as MiniBookDomain
            f00 as String
            p1 as DownloadForExportDelegate
            // The book and string are forwarded to the delegate that arrives as p1.
            p1.onDownloadComplete(f0, f00)
            Unit
        }
        5->{
            f0 as HomepageViewModel
            f00 as String
            p1 as Drawable
            // The drawable is applied only if the state's searchLogoUrl still equals f00. A load
            // that finishes after the URL has changed is dropped.
            if (f0.mutableUiState.value.searchLogoUrl == f00) {
                // copy keeps every other field of the current state and replaces only the
                // drawable.
                f0.mutableUiState.value = f0.mutableUiState.value.copy(searchLogoDrawable = p1)
            }
            Unit
        }
        else->{
            f0 as LifecycleOwner
            f00 as InfoForLoginViewModel
            p1 as DisposableEffectScope
            // A new observer is created on each invoke and added to f0's lifecycle. The returned
            // object receives the same owner and observer.
            val observer = InfoForLoginObserver(f00)
            f0.lifecycle.addObserver(observer)
            InfoForLoginScreenInfoForLoginScreenLambdaInlinedOnDisposeClosure5x0x1(f0, observer)
        }
    }

}
