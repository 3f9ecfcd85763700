/*
 * Implements a one-argument function whose body is chosen by an integer id, with two captured
 * values, receiver and argument, that each branch casts to its own types. The branches do the
 * following: place text-range measurables; add expand or collapse semantics for a bottom sheet;
 * set a content description; read a single WorkManager work spec row into a WorkInfoPojo; create a
 * ReaderSettingsOnDispose; register the author navigation graph; forward an export file choice; or
 * fire a gift-selection callback. Branch 3 returns a nullable WorkInfoPojo and branch 4 returns a
 * ReaderSettingsOnDispose. The other branches return Unit, and any id outside 0 to 6 runs the gift
 * branch.
 */
package androidx.compose.foundation.text

import app.di.typed
import androidx.collection.ArrayMap
import androidx.compose.material.BottomSheetState
import androidx.compose.material.e2_2
import androidx.compose.material.f2
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.unit.IntOffset
import androidx.navigation3.runtime.EntryProviderScope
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
import android.content.ContentResolver
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.author.ui.author.authorNavGraph
import ru.calvovel.android.checkout.parts.completion.presentation.compose.CheckoutCompletionCallbacks
import ru.calvovel.android.checkout.parts.completion.presentation.viewmodel.CheckoutCompletionUiState
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.customdebug.logs.presentation.DebugLogsViewModel
import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsOnDispose
import ru.calvovel.android.reader.readernew.additional.settings.presentation.ReaderSettingsViewModel
import ru.calvovel.android.ui.navigation.FeatureGraphsProviderImpl

/** Runs one of several single-argument lambda bodies, selected by [id], over two captured values. */
class DispatchingFunction22(
  val id: Int,
  val receiver: Any,
  val argument: Any
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when(id) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val measurables: List<Measurable> = receiver as List<Measurable>
        val policy: p2_2 = argument as p2_2
        val scope: Placeable.PlacementScope = p1 as Placeable.PlacementScope
        // A null result means nothing is placed. Otherwise each item is destructured into a
        // placeable and an optional offset lambda.
        val textRangeMeasurables = measurables
        .measureWithTextRangeMeasureConstraints(policy.a)
        if (textRangeMeasurables != null) for(measurable in textRangeMeasurables) {
          val placeable = measurable.component1()
          val offset = measurable.component2()
          with(scope) {
            // A placeable without an offset lambda is placed at IntOffset.Zero.
            placeable.place(if (offset != null) offset.invoke() else IntOffset.Zero)
          }
        }
      }
      1 -> {
        val state: BottomSheetState = receiver as BottomSheetState
        val scope: CoroutineScope = argument as CoroutineScope
        val semantics: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
        // Semantics are added only when there are at least two anchors, because a single anchor
        // leaves no other state to move to. A collapsed sheet gets only an expand action, and any
        // other state gets only a collapse action.
        if (state.anchoredDraggableState.anchors.size > 1) if (state.isCollapsed)
            semantics.expand(action = e2_2(state, scope).typed()) else
            semantics.collapse(action = f2(state, scope))
      }
      2 -> {
        val email: String = receiver as String
        val phoneNumber: String = argument as String
        val semantics: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
        semantics.contentDescription = email + ", " + phoneNumber
      }
      3 -> {
        // This local id shadows the class's id property only inside this branch.
        val id: String = receiver as String
        val dao: WorkSpecDao_Impl = argument as WorkSpecDao_Impl
        val connection: SQLiteConnection = p1 as SQLiteConnection
        var _tmpResult: WorkSpec.WorkInfoPojo? = null
        // The getText, getLong and getBlob indices below follow this column order, from 0 for id
        // to 22 for stop_reason. Reordering or inserting a column means updating every index.
        val _stmt: SQLiteStatement = connection.prepare("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id=?")
        try {
          val _argIndex: Int = 1
          _stmt.bindText(_argIndex, id)
          // The first pass over the rows collects each work spec id as a key with an empty list.
          // dao.b and dao.a are then called with these maps, and their lists later become the
          // pojo's tags and progress.
          val _os: ArrayMap<String, ArrayList<String>> = ArrayMap()
          val _os_1: ArrayMap<String, ArrayList<Data>> = ArrayMap()
          while (_stmt.step()) {
            val _key: String
            _key = _stmt.getText(0)
            if (_os.containsKey(_key) == false) {
              _os.put(_key, ArrayList())
            }
            val _key_1: String
            _key_1 = _stmt.getText(0)
            if (_os_1.containsKey(_key_1) == false) {
              _os_1.put(_key_1, ArrayList())
            }
          }
          // Resetting rewinds the statement, so the next step reads the first row again after the
          // key-collection pass.
          _stmt.reset()
          dao.b(connection, _os)
          dao.a(connection, _os_1)
           // Only the first row is mapped. When no row matches the id, the result stays null.
           if (_stmt.step()) {
              val _tmpId: String
              _tmpId = _stmt.getText(0)
              val _tmpState: WorkInfo.State
              // State, backoff policy and network type are stored as integers and converted back
              // through WorkTypeConverters.
              _tmpState = WorkTypeConverters.intToState(_stmt.getLong(1).toInt())
              val _tmpOutput: Data
              val _tmp: ByteArray
              _tmp = _stmt.getBlob(2)
              _tmpOutput = Data.fromByteArray(_tmp)
              val _tmpRunAttemptCount: Int
              _tmpRunAttemptCount = _stmt.getLong(3).toInt()
              val _tmpGeneration: Int
              _tmpGeneration = _stmt.getLong(4).toInt()
              val _tmpInitialDelay: Long
              _tmpInitialDelay = _stmt.getLong(14)
              val _tmpIntervalDuration: Long
              _tmpIntervalDuration = _stmt.getLong(15)
              val _tmpFlexDuration: Long
              _tmpFlexDuration = _stmt.getLong(16)
              val _tmpBackoffPolicy: BackoffPolicy
              _tmpBackoffPolicy = WorkTypeConverters.intToBackoffPolicy(_stmt.getLong(17).toInt())
              val _tmpBackoffDelayDuration: Long
              _tmpBackoffDelayDuration = _stmt.getLong(18)
              val _tmpLastEnqueueTime: Long
              _tmpLastEnqueueTime = _stmt.getLong(19)
              val _tmpPeriodCount: Int
              _tmpPeriodCount = _stmt.getLong(20).toInt()
              val _tmpNextScheduleTimeOverride: Long
              _tmpNextScheduleTimeOverride = _stmt.getLong(21)
              val _tmpStopReason: Int
              _tmpStopReason = _stmt.getLong(22).toInt()
              val _tmpConstraintsRequiredNetworkType: NetworkType
              _tmpConstraintsRequiredNetworkType = WorkTypeConverters.intToNetworkType(_stmt.getLong(5).toInt())
              val _tmpConstraintsRequiredNetworkRequestCompat: NetworkRequestCompat
              val _tmp_1: ByteArray
              _tmp_1 = _stmt.getBlob(6)
              _tmpConstraintsRequiredNetworkRequestCompat = WorkTypeConverters.toNetworkRequest(_tmp_1)
              val _tmpConstraintsRequiresCharging: Boolean
              // Boolean flags are stored as integers: any non-zero value means true and 0 means
              // false.
              _tmpConstraintsRequiresCharging = _stmt.getLong(7).toInt() != 0
              val _tmpConstraintsRequiresDeviceIdle: Boolean
              _tmpConstraintsRequiresDeviceIdle = _stmt.getLong(8).toInt() != 0
              val _tmpConstraintsRequiresBatteryNotLow: Boolean
              _tmpConstraintsRequiresBatteryNotLow = _stmt.getLong(9).toInt() != 0
              val _tmpConstraintsRequiresStorageNotLow: Boolean
              _tmpConstraintsRequiresStorageNotLow = _stmt.getLong(10).toInt() != 0
              val _tmpConstraintsTriggerContentUpdateDelay: Long
              _tmpConstraintsTriggerContentUpdateDelay = _stmt.getLong(11)
              val _tmpConstraintsTriggerMaxContentDelay: Long
              _tmpConstraintsTriggerMaxContentDelay = _stmt.getLong(12)
              val _tmpContentUriTriggers: Set<Constraints.ContentUriTrigger>
              val _tmp_2: ByteArray
              _tmp_2 = _stmt.getBlob(13)
              _tmpContentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(_tmp_2)
              val _tmpConstraints: Constraints
              // Constraints are assembled from columns 5 to 13 before the pojo is built.
              _tmpConstraints = Constraints(_tmpConstraintsRequiredNetworkRequestCompat,
                  _tmpConstraintsRequiredNetworkType, _tmpConstraintsRequiresCharging,
                  _tmpConstraintsRequiresDeviceIdle, _tmpConstraintsRequiresBatteryNotLow,
                  _tmpConstraintsRequiresStorageNotLow, _tmpConstraintsTriggerContentUpdateDelay,
                  _tmpConstraintsTriggerMaxContentDelay, _tmpContentUriTriggers)
              val _tmpTags: List<String>
              val _tmp_3: ArrayList<String>
              // getValue throws for a missing key. The first pass put every row's id into both
              // maps, so the key is present here.
              _tmp_3 = _os.getValue(_stmt.getText(0))
              _tmpTags = _tmp_3
              val _tmpProgress: List<Data>
              val _tmp_5: ArrayList<Data>
              _tmp_5 = _os_1.getValue(_stmt.getText(0))
              _tmpProgress = _tmp_5
              _tmpResult = WorkSpec.WorkInfoPojo(_tmpId, _tmpState, _tmpOutput, _tmpInitialDelay,
                  _tmpIntervalDuration, _tmpFlexDuration, _tmpConstraints, _tmpRunAttemptCount,
                  _tmpBackoffPolicy, _tmpBackoffDelayDuration, _tmpLastEnqueueTime, _tmpPeriodCount,
                  _tmpGeneration, _tmpNextScheduleTimeOverride, _tmpStopReason, _tmpTags, _tmpProgress)
            }
        } finally {
          // The statement is closed in finally, so it is released even when binding, stepping or
          // conversion throws.
          _stmt.close()
        }
        // Returns null when the id matched no row.
        return _tmpResult
      }
      4 -> {
        val model: ReaderSettingsViewModel = receiver as ReaderSettingsViewModel
        @Suppress("UNCHECKED_CAST")
        val function: (Any?) -> Unit = argument as (Any?) -> Unit
        // The scope is only type-checked by the cast and is not otherwise used.
        p1 as DisposableEffectScope
        // The created object is returned as this branch's result instead of Unit.
        return ReaderSettingsOnDispose(model, function)
      }
      5 -> {
        val navigator: ComposeFeatureNavigator = receiver as ComposeFeatureNavigator
        val featureGraphsProviderImpl: FeatureGraphsProviderImpl = argument as FeatureGraphsProviderImpl
        val scope: EntryProviderScope<androidx.navigation3.runtime.NavKey> = p1 as EntryProviderScope<androidx.navigation3.runtime.NavKey>
        // Passes the provider's koin along with the navigator when registering the author graph.
        scope.authorNavGraph(navigator, featureGraphsProviderImpl.koin)
      }
      6 -> {
        val model: DebugLogsViewModel = receiver as DebugLogsViewModel
        val contentResolver: ContentResolver = argument as ContentResolver
        val uri: Uri = p1 as Uri
        model.onExportFileSelected(contentResolver, uri)
      }
      else -> {
        val data: CheckoutCompletionUiState.Data = receiver as CheckoutCompletionUiState.Data
        val callbacks: CheckoutCompletionCallbacks = argument as CheckoutCompletionCallbacks
        // The Boolean is only type-checked, so the callback fires whether it is true or false.
        p1 as Boolean
        val selectGiftCollectionId: Long? = data.selectGiftCollectionId
        // Nothing happens when no gift collection id is selected.
        if (selectGiftCollectionId != null) callbacks.onSelectGiftClick
            .invoke(selectGiftCollectionId)
      }
    }
    return Unit
  }
}
